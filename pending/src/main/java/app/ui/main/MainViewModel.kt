package app.ui.main

import app.adapters.DispatchCallable
import app.adapters.MapAdapter
import app.adapters.PlaylistFlowFunction
import app.adapters.ResultAdapter

import app.apprate.AppRatePresenter
import app.apprate.ShowConditionPredicate

import app.auth.TokenRefresher

import app.cache.playservices.SyncInterceptorStream

import app.callbacks2.ForwardingAction

import app.dispatch.CallbackDispatcher

import app.handlers.FormatAndRouteFunction

import app.music.ActionFunction
import app.music.ActionFunction2

import app.adapters2.ActionDispatcher

import app.audiosession.ActionAdapter

import app.player3.SessionActionHandler

import app.player.ui.AuthStatus

import app.preferences.AppPreferences
import app.preferences.UserPreferences

import app.repository.ForegroundObserver
import app.repository.UserDataDaos

import app.tasks.ErrorFunction
import app.ui.main.FunctionAdapter
import app.tasks.MapFunction

import app.user.FetchStrategy
import app.user.UserRepository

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

import session.SessionManager

import com.google.firebase.crashlytics.FirebaseCrashlytics

import filters.ErrorFilter
import filters.UserFilter

import java.util.Locale

import kotlin.Pair

import loading.LoadResult

import login.LoginCredentials

import mapping.ResultMapper

import reactive.WorkScheduler

import rxutil.SingleValueObservable

import subjects.SignalSubject

import rx.Observable

import tracking.AppsFlyerManager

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
    val userResult: Observable<LoadResult<UserResponse>>
    val userAndStatus: Observable<Pair<LoginCredentials, AuthStatus.Result>>
    val errors: Observable<Throwable>
    val rateDialogState: Observable<RateDialogState>
    val maintenanceSignal: Observable<Any>
    val preferenceSync: Observable<Unit>
    val appPreferenceSync: Observable<Unit>
    val loginResult: Observable<LoadResult<LoginResponse>>

    init {
        val userStream = userDao.fetchUser(FetchStrategy.REQUEST_OR_CACHE)
        val foregroundSignals = foregroundNotifier.subject.w()
        // Refetches the user on each foreground signal. refCount shares one upstream subscription
        // and drops it when the last subscriber leaves.
        userResult = userStream
            .refreshWhen(foregroundSignals)
            .u(1)
            .refCount()

        val loginUser = userResult
            .onlySuccess()
            .filter(DispatchCallable(UserFilter(1), 14))
            .p(MapAdapter(MappingFunction(3), 11))
            .observeOn(uiScheduler)
        userAndStatus = loginUser

        // Errors come from the same shared userResult as loginUser, so both react to a single
        // fetch.
        errors = userResult
            .onlyError()
            .filter(ResultAdapter(ErrorFilter(1), 14))
            .filter(ErrorFunction(PlaylistFlowFunction(this, 3), 7))
            .observeOn(uiScheduler)

        // Read once at construction, so later changes to this preference are not seen by
        // rateDialogState.
        val quickTipsVisible: Boolean = appPreferences.quickTipsDisplayed
        val quickTipsStream = SingleValueObservable(quickTipsVisible)
        val nextFirstLaunchTime = appRatePresenter.nextLaunchTime
        val extender = appRatePresenter.rateConfigResult.onlySuccess()
        val configStream = Observable.combineLatest(nextFirstLaunchTime, extender, CallbackDispatcher(ShowConditionPredicate(appRatePresenter), 10))
        // combineLatest emits only after both inputs have emitted, then again whenever either one
        // changes.
        rateDialogState = Observable.combineLatest(quickTipsStream, configStream, MapFunction(FlowCollector(), 11))
            .E(1)
            .observeOn(uiScheduler)
            .u(1)
            .refCount()

        // Emits only while sharedState is true.
        maintenanceSignal = maintenanceManager.sharedState.passIfTrue().toAny()

        // The subscription work runs on the network scheduler.
        preferenceSync = appPreferences.advertiserIdSentObservable
            .filter(ActionAdapter(FormatAndRouteFunction(5), 18))
            .toUnit()
            .subscribeOn(networkScheduler)

        // switchMap drops an in-flight user request when a newer refresh arrives, so only the
        // latest request updates appPreferences.
        appPreferenceSync = refreshSubject
            .switchMap(ActionDispatcher(ActionFunction(userDao, 11), 16))
            .mapSuccess(ActionFunction2(appPreferences, 9))
            .toUnit()

        // The login call runs on the network scheduler. The switchMap below replaces older session
        // handling when a new result arrives.
        val loginCall = Observable.n(LoginCallable(this))
            .subscribeOn(networkScheduler)
        ResultMapper(5)
        loginResult = loginCall
            .filter(FunctionAdapter())
            .switchMap(ForwardingAction(SessionActionHandler(this, 5), 13))

        // The locale is recorded once, when the view model is created, and is not updated later.
        Locale.getDefault().toString().also { locale ->
            FirebaseCrashlytics.getInstance().setCustomKey("Locale", locale)
        }
    }

}
