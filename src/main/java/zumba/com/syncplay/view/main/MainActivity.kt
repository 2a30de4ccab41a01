/*
 * Hosts the signed-in shell of the app. Every create wires in-app update handling, and then the
 * stored access token decides the path. With a token, it builds the bottom-navigation binder,
 * checks Play services and notification permission, subscribes to view-model, deep-link,
 * urgent-dialog and update streams, and installs a back handler. Without one, it logs out to the
 * login screen. Subscriptions are collected in disposables and released in onDestroy, and
 * lifecycle methods push pause, resume and create signals into the binder and the update
 * interactor, whose activity results come back through onActivityResult.
 */
package zumba.com.syncplay.view.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.ActivityResult
import com.google.firebase.crashlytics.FirebaseCrashlytics

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import rx.Emitter
import app.dispatch.SwitchHandler
import rx.Observable
import rx.subscriptions.CompositeSubscription
import rx.subscriptions.Subscriptions

import player.analytics.Analytics
import app.appupdate.AppUpdateEvents
import app.appupdate.AppUpdateInteractor
import app.appupdate.ForceAppUpdateProvider
import app.appupdate.InAppUpdateHelper
import app.ui4.findTopmostFragment
import app.ui4.isModal
import app.ui.main.BottomNavigationBinder
import app.ui.main.MainViewModel
import app.ui.main.NavDestination as NavigationTab
import appupdate.AppUpdateModule as AppComponentHolder
import base.BaseActivity
import app.deeplink.DeeplinkRouter
import app.cache.playservices.PlayServicesCallback
import app.cache.playservices.PlayServicesChecker
import app.preferences.UserPreferences
import session.LoggedOutUserAction
import urgentdialog.UrgentDialogPresenter
import utils.AppLogger
import app.player.ui.CommonUtils.Companion.isNetworkError as isNetworkException
import utils.LogoutHelper as Logout
import version.VersionProvider
import zumba.com.syncplay.R
import zumba.com.syncplay.view.login.LoginActivity
import zumba.com.syncplay.view.maintenance.MaintenanceActivity

/**
 * Implementing PlayServicesCallback lets this activity receive the Play services outcome as
 * onError, onSuccess or onServiceUpdating, which either signal readiness to the view model or
 * close the whole task.
 */
class MainActivity : BaseActivity(), PlayServicesCallback {

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var deepLinkManager: DeeplinkRouter

    @Inject
    lateinit var urgentDialogPresenter: UrgentDialogPresenter

    @Inject
    lateinit var presenter: MainViewModel

    /** The activity's view model ([presenter]). */
    val viewModel: MainViewModel
        get() = presenter

    @Inject
    lateinit var playServicesHelper: PlayServicesChecker

    @Inject
    lateinit var analytics: Analytics

    /**
     * Stays null unless onCreate finds an access token, and every use goes through a safe call, so
     * on the logged-out path the lifecycle methods skip it.
     */
    private var navigationController: BottomNavigationBinder? = null

    /**
     * Assigned in onCreate before the access-token branch, so onResume and onActivityResult find
     * it set on both the logged-in and the logged-out path.
     */
    lateinit var appUpdatePresenter: AppUpdateEvents

    // region Variables --------------------------------------------------------------------------
    private var backPressedOnce = false

    /**
     * Holds every subscription made in onCreate and is unsubscribed once in onDestroy; a
     * CompositeSubscription that is already unsubscribed unsubscribes anything added to it later
     * straight away.
     */
    val disposables = CompositeSubscription()

    // endregion ---------------------------------------------------------------------------------
    // region Lifecycle --------------------------------------------------------------------------
    override fun getAuthComponent2() {
        // Marks the navigation binder attached and emits true on the visibility subject, the exact
        // reverse of what onPause does.
        super.getAuthComponent2()
        navigationController?.isAttached = true
        wrapperNavigation.visibilitySubject.onNext(true)
    }

    override fun getAuthComponentNone() {
        wrapperNavigation.selectTab(NavigationTab.HOME)
    }

    /** Selects the music tab (the search screen's "show more" in MUSIC scope). */
    fun showMusicTab() = wrapperNavigation.selectTab(NavigationTab.MUSIC)

    /** Selects the home tab (leaving the global search). */
    fun showHomeTab() = wrapperNavigation.selectTab(NavigationTab.HOME)

    /**
     * If `savedInstanceState` is null - navigate to default: NavigationTab.HOME
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // app update
        val appUpdateComponent = AppComponentHolder.component
        // The io scheduler is shared by the force-update provider and the interactor, and this
        // wiring runs whether or not the user is logged in.
        val scheduler = Schedulers.io()
        val versionProvider = VersionProvider()
        // The component must be set before the provider is handed to ForceAppUpdateProvider.
        versionProvider.component = appUpdateComponent
        val forceAppUpdateProvider = ForceAppUpdateProvider(versionProvider, scheduler, appUpdateComponent.logger)
        // One AppUpdateManager instance is shared by the helper and the interactor, so both act on
        // the same update session.
        val appUpdateManager = AppUpdateManagerFactory.create(appUpdateComponent.context)
        val inAppUpdateHelper = InAppUpdateHelper(appUpdateManager)
        val appUpdateInteractor = AppUpdateInteractor(
            appUpdateManager,
            forceAppUpdateProvider,
            this@MainActivity,
            scheduler,
            appUpdateComponent.analytics,
            appUpdateComponent.context,
            inAppUpdateHelper,
            appUpdateComponent.logger
        )

        appUpdatePresenter = AppUpdateEvents(appUpdateInteractor)

        // isNullOrEmpty treats a missing token and an empty token alike, and both send the user to
        // the login screen through the else branch.
        if (!userPreferences.accessToken2.isNullOrEmpty()) {
            // check if access token is not empty

            navigationController =
                BottomNavigationBinder(this, this.supportFragmentManager, binding.wrapperBottomNavigation, wrapperNavigation)

            // navigation
            if (savedInstanceState == null) {
                wrapperNavigation.selectTab(NavigationTab.HOME)
            } else {
                // Restores the tab that onSaveInstanceState wrote under STATE_CURRENT_TAB, instead
                // of reselecting HOME as a fresh start does.
                val currentTab: NavigationTab = savedInstanceState.getSerializable(STATE_CURRENT_TAB) as NavigationTab
                navigationController?.currentTab = currentTab
            }

            // The availability code is measured for the helper's activity against the same minimum
            // version constant that onError later reports.
            val errorCode = playServicesHelper.googleApiAvailability.isGooglePlayServicesAvailable(
                playServicesHelper.activity,
                GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE
            )
            playServicesHelper.handleErrorCode(errorCode)

            // requestPermission repeats this check itself, then chooses between a direct request
            // and a rationale Snackbar.
            if(ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                val rootLayout = findViewById<View>(R.id.root_layout);
                requestPermission(rootLayout, Manifest.permission.POST_NOTIFICATIONS);
            }

            // region Subscriptions --------------------------------------------------------------------------
            val presenterSubscription = CompositeSubscription()
            // The first three streams are subscribed only for their side effects and without an
            // error handler, while appStartRequests gets empty handlers, so its errors end it
            // silently.
            presenter.apply {
                syncObservable.subscribe().addTo(presenterSubscription)
                refreshObservable.subscribe().addTo(presenterSubscription)
                loginResult.subscribe().addTo(presenterSubscription)
                appStartRequests.subscribe({ }, { }).addTo(presenterSubscription)
            }

            val userSubscription = presenter.userObservable.subscribe { user ->
                analytics.setUser(user)
            }
            // Each logout event carries its own reason, user action and error, all passed on to
            // logoutAndOpenLogin, which finishes the task.
            val logoutSubscription = presenter.logoutObservable.subscribe { logoutEvent ->
                logoutAndOpenLogin(logoutEvent.reason, logoutEvent.userAction, logoutEvent.error)
            }
            // Maintenance opens MaintenanceActivity on top but does not finish this activity.
            val maintenanceSubscription = presenter.maintenanceSignal.subscribe {
                startActivity(Intent(this@MainActivity, MaintenanceActivity::class.java))
            }

            // deep links delivered by AppsFlyer
            val appsFlyerDeepLinkSubscription = Observable.create<DeepLinkResult>(
                { emitter ->
                    AppsFlyerLib.getInstance().subscribeForDeepLink { deepLinkResult ->
                        emitter.onNext(deepLinkResult)
                    }
                },
                Emitter.BackpressureMode.LATEST
            ).subscribe { deepLinkResult ->
                deepLinkManager.handleDeepLinkResult(deepLinkResult)
            }

            // Shows at most one dialog per successful response: empty lists are dropped,
            // findDialogToShow picks one, a null pick or an already shown dialog is dropped; for
            // example a response with three dialogs whose chosen one has wasShown true shows
            // nothing.
            val urgentDialogSubscription = urgentDialogPresenter.repository.dialogsResponse
                .onlySuccess()
                .map { it.dialogs }
                .filter { it.isNotEmpty() }
                .map { urgentDialogPresenter.findDialogToShow(it) }
                .filterNonNull()
                .filter { !it.wasShown }
                .subscribe { urgentDialog ->
                    urgentDialog.show(this@MainActivity)
                }

            val urgentDialogRepository = urgentDialogPresenter.repository
            // Failures come from two sources, failed dialog responses and the repository's error
            // stream; IOException instances are dropped and any other error is only printed.
            val urgentDialogErrorSubscription = Observable.merge(
                urgentDialogRepository.dialogsResponse.onlyError(),
                urgentDialogRepository.errors
            )
                .filter { it !is IOException }
                .subscribe { it.printStackTrace() }

            // The first start after login shows the quick tips (SwitchHandler kind 5).
            SwitchHandler(this@MainActivity, 5).invoke(presenter.startupAction)
            // Each dialog from the view model is shown on the support fragment manager with a null
            // tag.
            val dialogSubscription = presenter.dialogObservable.subscribe { dialog ->
                dialog.show(supportFragmentManager, null)
            }

            // The RxJava 2 disposable is wrapped as an RxJava 1 Subscription so it can join
            // disposables; once a flexible update is downloaded, completeUpdate is called with no
            // user prompt here.
            val updateDownloadedSubscription = RxJavaInterop.toV1Subscription(
                appUpdatePresenter.updateDownloaded.subscribe {
                    appUpdatePresenter.interactor.completeUpdate()
                }
            )
            val forceUpdateSubscription = RxJavaInterop.toV1Subscription(
                appUpdatePresenter.forceUpdateRequired.subscribe {
                    // The update screen (SwitchFunction kind 7) is the only way on.
                    app.cache.callbacks.SwitchFunction(this@MainActivity, 7).invoke(null)
                    // finishAffinity closes every activity of this task below as well, so back
                    // cannot return past the forced update.
                    finishAffinity()
                }
            )

            // Ten subscriptions in total, all released together in onDestroy.
            disposables.addAll(
                presenterSubscription,
                userSubscription,
                logoutSubscription,
                maintenanceSubscription,
                appsFlyerDeepLinkSubscription,
                urgentDialogSubscription,
                urgentDialogErrorSubscription,
                dialogSubscription,
                updateDownloadedSubscription,
                forceUpdateSubscription
            )
            // endregion ---------------------------------------------------------------------------------

            deepLinkManager.handleIntent(intent)

            // Registered with this activity as lifecycle owner and enabled from the start, so it
            // replaces default back handling only while the activity is alive.
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Back presses are swallowed while the topmost fragment is modal; with no
                        // fragment or a non-modal one, handleBack runs.
                        this@MainActivity.supportFragmentManager.findTopmostFragment()?.let { topmostFragment ->
                            if (topmostFragment.isModal) {
                                return // ignore any events during modal presentation
                            }
                        }
                        this@MainActivity.handleBack()
                    }
                },
            )

            // Emitted only on the logged-in path and only after the update subscriptions above
            // exist.
            appUpdatePresenter.interactor.createSubject.onNext(Unit)
        } else {
            // log out and go back to LoginActivity
            logoutAndOpenLogin(Logout.Reason.IGNORE, null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binder keeps its own subscriptions, so they must be released separately after the
        // activity's.
        disposables.unsubscribe()
        navigationController?.disposables?.unsubscribe()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the new intent the one onResume later reads, so its data URI reaches the
        // deep-linking call there too.
        setIntent(intent)

        deepLinkManager.handleIntent(intent)
        // Every new intent is logged as an open from a notification, whatever actually delivered
        // it.
        analytics.log(Analytics.AnalyticsScreen.OTHER, "open_app_from_notification")
    }

    override fun onPause() {
        super.onPause()
        // Reverse of getAuthComponent2: the binder is marked detached and false is emitted on the
        // visibility subject.
        navigationController?.isAttached = false
        wrapperNavigation.visibilitySubject.onNext(false)
    }

    override fun onResume() {
        super.onResume()
        // Deep linking is only attempted when the current intent carries a data URI.
        if (intent.data != null) {
            AppsFlyerLib.getInstance().performOnDeepLinking(intent, this)
        }

        // Sent on every resume, including the first one right after create.
        appUpdatePresenter.interactor.resumeSubject.onNext(Unit)
    }

    /**
     * Save the current tab when activity is going to low memory and force to close
     * @param outState the out state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the tab only when the binder exists, which matches the restore path in onCreate
        // that runs only with a token.
        navigationController?.apply {
            outState.putSerializable(STATE_CURRENT_TAB, currentTab)
        }
    }
    // endregion ---------------------------------------------------------------------------------
    // region Logic ------------------------------------------------------------------------------
    fun handleBack() {
        // The back stack is popped first; only with an empty stack does the double-press exit
        // apply: a first press sets the flag and shows a toast, a second press within 2000 ms
        // finishes, and after that delay the posted reset clears the flag.
        if (supportFragmentManager.backStackEntryCount >= 1) {
            // Go to previous fragment
            supportFragmentManager.popBackStack()
        } else {
            // Initialize back behaviour
            if (backPressedOnce) {
                finish()
            } else {
                backPressedOnce = true
                Toast.makeText(this, R.string.toast_tap_once_again_to_exit, Toast.LENGTH_SHORT).show()
                Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000L)
            }
        }
    }

    /**
     * The reason and the exception, which may be null, travel as serializable extras, and the user
     * action under its own key; finishAffinity then clears the whole task, so back from login does
     * not return here.
     */
    fun logoutAndOpenLogin(logoutReason: Logout.Reason, loggedOutUserAction: LoggedOutUserAction?, exception: Throwable?) {
        val extras = Bundle().apply {
            putSerializable("extra_logout_reason", logoutReason)
            putSerializable("extra_logout_exception", exception)
        }
        val intent = Intent(this, LoginActivity::class.java)
        intent.putExtra("logged_out_user_action", loggedOutUserAction)
        intent.putExtras(extras)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Builds a report holding the error code, the installed Play services version (-1 when the
     * package is absent) and the required minimum, then tells the user and closes the task.
     */
    override fun onError(errorCode: Int) {
        val isNetworkError = isNetworkException(null)
        val minRequiredVersion: Int? = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE
        var currentVersion: Int? = null
        try {
            // The finally block still logs if this call throws, with currentVersion left null in
            // the message.
            currentVersion = getPlayServicesVersionCode()
        } finally {
            val message = "TAG: PlayServicesHelper , message: Closing app because failed to handle play services with " +
                    "error: $errorCode. Current play services version: $currentVersion minRequiredVersion: $minRequiredVersion " +
                    ", throwable message: "

            val throwable = Throwable(message)
            // The report goes to Crashlytics only when the network check returns false, while
            // AppLogger always receives it.
            if (!isNetworkError && !isNetworkError && !isNetworkError) {
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
            AppLogger.logError(throwable, "PlayServicesHelper")
        }

        Toast.makeText(this@MainActivity, R.string.toast_gms_update_failed_msg, Toast.LENGTH_LONG).show()
        finishAffinity()
    }

    override fun onSuccess() {
        // A fresh Any() is emitted as a bare readiness signal to the view model.
        presenter.playServicesState.readySubject.onNext(Any())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val interactor = appUpdatePresenter.interactor
        // Only results carrying the update request code are handled; a cancel feeds
        // appUpdateRequestSubject, an in-app update failure feeds androidInstallSubject, and
        // RESULT_OK or any other code is only logged.
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            val logCall = "Result code: $resultCode"

            when (resultCode) {
                Activity.RESULT_CANCELED                   -> interactor.appUpdateRequestSubject.onNext(Unit)
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> interactor.androidInstallSubject.onNext(Unit)
            }

            interactor.logger.log("AppUpdateInteractor", logCall)
        }
    }

    private fun getPlayServicesVersionCode(): Int {
        return try {
            // NameNotFoundException maps to -1, which is how onError reports Play services not
            // being installed.
            playServicesHelper.activity.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }

    override fun onServiceUpdating() {
        // Shows a notice about the update and closes the task rather than waiting for the service.
        Toast.makeText(this@MainActivity, R.string.toast_perform_play_services_update, Toast.LENGTH_LONG).show()
        finishAffinity()
    }

    private fun requestPermission(view: View, requestedPermission: String) {
        if (ContextCompat.checkSelfPermission(this@MainActivity, requestedPermission) != PackageManager.PERMISSION_GRANTED) {
            // The value is the rationale flag, true after an earlier denial, and not a grant
            // state.
            var permissionGranted: Boolean = ActivityCompat.shouldShowRequestPermissionRationale(this@MainActivity, requestedPermission)
            if (!permissionGranted) {
                // Contextual explanation not needed, can go ahead and request the permission.
                ActivityCompat.requestPermissions(
                    this@MainActivity,
                    arrayOf(requestedPermission),
                    NOTIFICATION_REQUEST_CODE_REQUEST
                )
            } else {
                // Permission has been denied before. Explain to the user why this permission is needed.
                Snackbar
                    .make(
                        view,
                        view.resources.getText(R.string.error_missing_notifications_permission),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    .setAction(android.R.string.ok) {
                        // Request the permission again.
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf(requestedPermission),
                            NOTIFICATION_REQUEST_CODE_REQUEST
                        )
                    }
                    .show()
            }
        }
    }
    // endregion ---------------------------------------------------------------------------------


    companion object {
        /**
         * Key to store and restore the current tab inside the saved instance state
         */
        private const val STATE_CURRENT_TAB = "current state"
        /**
         * onActivityResult reacts only to results that carry this request code.
         */
        private const val APP_UPDATE_REQUEST_CODE = 547
        /**
         * Both the direct request and the Snackbar retry use this same request code.
         */
        private const val NOTIFICATION_REQUEST_CODE_REQUEST = 1337
    }
}
