package app.ui.main

import app.adapters.PlaylistFlowFunction

import app.apprate.AppRateDialog
import app.apprate.AppRatePresenter
import app.apprate.ShowConditionPredicate

import app.auth.TokenRefresher

import app.cache.playservices.PlayServicesState
import app.cache.playservices.SyncInterceptorStream

import app.handlers.FormatAndRouteFunction

import app.music.ActionFunction
import app.music.ActionFunction2

import app.adapters2.ActionDispatcher

import app.audiosession.ActionAdapter

import app.player3.SessionActionHandler

import app.preferences.AppPreferences
import app.preferences.UserPreferences

import app.repository.ForegroundObserver
import app.repository.MembershipChecker
import app.repository.MembershipType
import app.repository.UserDataDaos

import app.user.FetchStrategy
import app.user.UserRepository
import app.user2.User

import qualarel.com.zumbacommons.api.model.LoginResponse
import qualarel.com.zumbacommons.api.model.UserResponse
import qualarel.com.zumbacommons.extensions.MappingFunction
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.mapSuccess
import qualarel.com.zumbacommons.extensions.refreshWhen
import qualarel.com.zumbacommons.extensions.toAny
import qualarel.com.zumbacommons.extensions.toUnit

import session.LoggedOutUserAction
import session.SessionManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Locale

import kotlin.Pair

import retrofit2.Response

import loading.LoadResult

import reactive.WorkScheduler

import rxutil.SingleValueObservable

import subjects.SignalSubject

import navigation.StartupAction
import rx.Observable

import tracking.AppsFlyerManager

import utils.LogoutHelper

class MainViewModel(
    networkScheduler: WorkScheduler,
    val uiScheduler: WorkScheduler,
    userDao: UserRepository,
    val firebaseAuthenticator: SessionManager,
    foregroundNotifier: ForegroundObserver,
    val appStartRequestsManager: UserDataDaos,
    maintenanceManager: SyncInterceptorStream,
    appRatePresenter: AppRatePresenter,
    appPreferences: AppPreferences,
    val appsFlyerManager: AppsFlyerManager,
    val userPreferences: UserPreferences,
    val tokenRefresher: TokenRefresher,
) {
    val refreshSubject: SignalSubject<String> = SignalSubject.create()
    /** Advertiser ids to send with the user's data ([refreshSubject]). */
    val advertiserIdSubject: SignalSubject<String>
        get() = refreshSubject
    val userResult: Observable<LoadResult<UserResponse>>
    /**
     * Users whose membership signs them out: what the login screen shows them, and the reason.
     */
    val userAndStatus: Observable<Pair<LoggedOutUserAction?, LogoutHelper.Reason>>
    val errors: Observable<Throwable>
    /** True when the app rate dialog is due. */
    val rateDialogState: Observable<RateDialogState>
    /** What the main screen starts with: the quick tips until they were shown once. */
    val startupAction: StartupAction
    val maintenanceSignal: Observable<Any>
    /** Google Play services' readiness, which MainActivity's check sets. */
    val playServicesState = PlayServicesState()
    val preferenceSync: Observable<Unit>
    val appPreferenceSync: Observable<Unit>
    val loginResult: Observable<LoadResult<Response<LoginResponse>?>>

    init {
        val userStream = userDao.fetchUser(FetchStrategy.REQUEST_OR_CACHE)
        val foregroundSignals = foregroundNotifier.subject.asObservable()
        // Refetches the user on each foreground signal. refCount shares one upstream subscription
        // and drops it when the last subscriber leaves.
        userResult = userStream
            .refreshWhen(foregroundSignals)
            .replay(1)
            .refCount()

        // Only the memberships that sign out pass (MappingFunction kind 3 maps them and throws
        // for the others).
        @Suppress("UNCHECKED_CAST")
        val loginUser = userResult
            .onlySuccess()
            .filter { user -> MembershipChecker.membershipOf(user.benefits) != MembershipType.PREMIUM }
            .map { user -> MappingFunction(3).invoke(user) as Pair<LoggedOutUserAction?, LogoutHelper.Reason> }
            .observeOn(uiScheduler)
        userAndStatus = loginUser

        // Errors come from the same shared userResult as loginUser, so both react to a single
        // fetch.
        // A failed fetch counts only once the last membership check is a week old.
        errors = userResult
            .onlyError()
            .filter { PlaylistFlowFunction(this, 3).invoke(it) as Boolean }
            .observeOn(uiScheduler)

        // Read once at construction, so later changes to this preference are not seen by
        // rateDialogState.
        val quickTipsVisible: Boolean = appPreferences.quickTipsDisplayed
        val quickTipsStream = SingleValueObservable(quickTipsVisible)
        startupAction = if (quickTipsVisible) StartupAction.DO_NOTHING else StartupAction.SHOW_QUICK_TIPS
        val nextFirstLaunchTime = appRatePresenter.nextLaunchTime
        val extender = appRatePresenter.rateConfigResult.onlySuccess()
        val showCondition = ShowConditionPredicate(appRatePresenter)
        val configStream = Observable.combineLatest(nextFirstLaunchTime, extender) { time, config -> showCondition(time, config) }
        // combineLatest emits only after both inputs have emitted, then again whenever either one
        // changes.
        // The dialog is not offered before the quick tips were shown, and once per start.
        rateDialogState = Observable.combineLatest(quickTipsStream, configStream) { tipsShown, due -> tipsShown && due }
            .take(1)
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

        // Emits only while sharedState is true.
        maintenanceSignal = maintenanceManager.sharedState.passIfTrue().toAny()

        // The subscription work runs on the network scheduler.
        preferenceSync = appPreferences.advertiserIdSentObservable
            .filter { FormatAndRouteFunction(5).invoke(it) as Boolean }
            .toUnit()
            .subscribeOn(networkScheduler)

        // switchMap drops an in-flight user request when a newer refresh arrives, so only the
        // latest request updates appPreferences.
        appPreferenceSync = refreshSubject
            .switchMap { ActionDispatcher(ActionFunction(userDao, 11), 16).call(it) as Observable<LoadResult<Any?>> }
            .mapSuccess(ActionFunction2(appPreferences, 9))
            .toUnit()

        // The login call runs on the network scheduler. The switchMap below replaces older session
        // handling when a new result arrives.
        // True once the access token has expired.
        val loginCall = Observable.fromCallable { userPreferences.expiresAtMillis in 0..uiScheduler.now() }
            .subscribeOn(networkScheduler)
        @Suppress("UNCHECKED_CAST")
        loginResult = loginCall
            .filter { it }
            .switchMap { SessionActionHandler(this, 5).invoke(it) as Observable<LoadResult<Response<LoginResponse>?>> }

        // The locale is recorded once, when the view model is created, and is not updated later.
        Locale.getDefault().toString().also { locale ->
            FirebaseCrashlytics.getInstance().setCustomKey("Locale", locale)
        }
        // The signed-in user's Firebase session (the playing device's node) starts with the main screen.
        firebaseAuthenticator.refresh()
    }

    /** The requests the logged-in start makes: the favourite songs and videos, which mark the lists' favourite state. */
    val appStartRequests: Observable<Unit>
        get() = Observable.merge(appStartRequestsManager.favoriteMusicDao.favorites.toUnit(),
            appStartRequestsManager.favoriteVideoDao.favorites.toUnit())

    /** The streams under the names MainActivity subscribes them by. */
    val syncObservable: Observable<Unit> get() = preferenceSync
    val refreshObservable: Observable<Unit> get() = appPreferenceSync

    /** The fetched user, as the analytics know it. */
    val userObservable: Observable<User>
        get() = userResult.onlySuccess().map { user ->
            User(user.id, user.username, user.firstName, user.benefits?.mapNotNull { it.id }, user.avatarUrl)
        }

    /** Why, and with what, the user is signed out. */
    class LogoutEvent(val reason: LogoutHelper.Reason, val userAction: LoggedOutUserAction?, val error: Throwable?)

    /**
     * A membership that gives no access, or a user that can't be fetched any more, signs out.
     */
    val logoutObservable: Observable<LogoutEvent>
        get() = Observable.merge(
            userAndStatus.map { (userAction, reason) -> LogoutEvent(reason, userAction, null) },
            errors.map { error -> LogoutEvent(LogoutHelper.Reason.COULD_NOT_FETCH_USER, null, error) }
        )

    /** The app rate dialog, once it is due. */
    val dialogObservable: Observable<AppRateDialog>
        get() = rateDialogState.filter { it }.map { AppRateDialog() }

}
