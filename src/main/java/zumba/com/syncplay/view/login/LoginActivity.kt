/*
 * Login screen that also carries out a sign-out. onSignedOut wipes stored preferences, queues a
 * server logout through WorkManager with the old tokens, turns off push for the leaving user and
 * clears the session. The overridden show and navigate callbacks open dialogs or other activities,
 * or show a snackbar. Dagger injects the helpers in onCreate before they are used. A maintenance
 * subscription there can close the screen and lives in disposables until onDestroy, and
 * createIntent packs the logout reason and throwable that onSignedOut reads back.
 */
package zumba.com.syncplay.view.login

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.passIfTrue
import auth.BaseAuthActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dialogs.MemberUpgradeDialog
import dialogs.SubscriptionExpiredDialog
import extensions.ActivitySetup
import extensions.Logger
import maintenance.MaintenanceManager
import app.migration.IterableSdk
import app.preferences.getAccessToken
import app.preferences.getFirebaseToken
import androidx.core.content.ContextCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import rx.subscriptions.CompositeSubscription
import utils.ActivityUtils
import utils.LogoutHelper
import zumba.com.syncplay.R
import zumba.com.syncplay.constants.AppConstants
import zumba.com.syncplay.view.login.forgotpassword.ForgotPasswordActivity
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.workers.LogoutWorker
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class LoginActivity : BaseAuthActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var logoutHelper: LogoutHelper

    @Inject
    lateinit var maintenanceManager: MaintenanceManager

    /**
     * Holds the maintenance subscription made in onCreate; onDestroy clears it.
     */
    val disposables = CompositeSubscription()

    override fun onSignedOut() {
        val helper = logoutHelper
        // Reason and throwable come from the extras written by createIntent under the same keys.
        val reason = intent.getSerializableExtra("extra_logout_reason") as LogoutHelper.Reason
        val throwable = intent.getSerializableExtra("extra_logout_exception") as Throwable?
        val accessToken = helper.preferences.getAccessToken()
        // Both tokens are read before the preferences are wiped below, because LogoutWorker still
        // needs them after they are removed from storage.
        val firebaseToken = helper.preferences.getFirebaseToken()
        val preferences = helper.preferences

        // Clear every stored preference except the migration flag
        val exceptList = listOf("migrated_to_v2")
        val editor = preferences.editor
        // Every key not in exceptList is removed, so keys added in future are cleared too without
        // touching this loop.
        for (key in preferences.sharedPreferences.all.keys) {
            if (!exceptList.contains(key)) {
                editor.remove(key)
            }
        }
        // commit writes synchronously, so the wipe is stored before clearEvents notifies its
        // listeners.
        editor.commit()
        preferences.clearEvents.onNext(Unit)

        // Schedule the server-side logout with the tokens that were just removed
        val pairs = arrayOf("extra_access_token" to accessToken, "extra_firebase_token" to firebaseToken)
        // Each token becomes a string input for LogoutWorker under its extra key.
        val dataBuilder = Data.Builder()
        for (pair in pairs) {
            dataBuilder.putString(pair.first, pair.second)
        }
        val inputData = dataBuilder.build()

        val contentUriTriggers = LinkedHashSet<Nothing>()
        val networkType = NetworkType.CONNECTED
        val triggers = if (Build.VERSION.SDK_INT >= 24) contentUriTriggers.toSet() else emptySet()
        // The work may run only with a connected network; no content URI triggers are ever added,
        // so the trigger set is empty on every SDK level.
        val constraints = Constraints(networkType, false, false, false, false, -1L, -1L, triggers)

        // A failed attempt is retried with exponential backoff from 10000 ms, so waits grow
        // roughly 10 s, 20 s, 40 s between tries.
        val backoffDelay = 10000L.milliseconds
        // REPLACE under the unique name "LogoutWorker" cancels a still-pending logout when a newer
        // one is queued, leaving one such request at a time.
        val existingWorkPolicy = ExistingWorkPolicy.REPLACE
        // With zero initial delay the request can start as soon as the network constraint is met.
        val initialDelay = Duration.ZERO
        val backoffPolicy = BackoffPolicy.EXPONENTIAL
        val requestBuilder = OneTimeWorkRequest.Builder(LogoutWorker::class.java)
        requestBuilder.setInputData(inputData)
        val configuredBuilder = requestBuilder
            .setInitialDelay(initialDelay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .setBackoffCriteria(backoffPolicy, backoffDelay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
        configuredBuilder.setConstraints(constraints)
        val request = configuredBuilder.build()
        helper.workManager.enqueueUniqueWork("LogoutWorker", existingWorkPolicy, listOf(request))

        // Push to this device is switched off for the user who leaves, then the user is cleared.
        val tracker = IterableSdk.sharedInstance
        // Push is disabled only when the SDK is initialized; otherwise only the stored email is
        // cleared.
        if (tracker.isInitialized()) {
            val packageName = tracker.mainActivityContext!!.packageName
            tracker.disablePush(packageName)
        }
        IterableSdk.sharedInstance.email = null
        FirebaseCrashlytics.getInstance().setUserId("")

        // A logout with reason IGNORE is not logged. Any other reason is logged with whether a
        // network was connected, which counts as false when the context, the service or the active
        // network is null.
        if (reason != LogoutHelper.Reason.IGNORE) {
            val context = helper.context
            val manager = context?.getSystemService("connectivity") as ConnectivityManager?
            val activeNetworkInfo = manager?.activeNetworkInfo
            val connected = activeNetworkInfo?.isConnected ?: false
            Logger.log(
                "LogoutHelper",
                "User was logged out because of: " + reason + " Had Internet connection? " + connected +
                    "Throwable: " + throwable,
                null
            )
        }
        // The session is cleared last, after preferences, queued work and tracking have been
        // reset.
        helper.sessionManager.clearSession()
    }

    /**
     * Runs after a successful sign-in: it opens MainActivity, and finishAffinity closes this
     * activity and those below it in the task, so back does not return to login.
     */
    override fun showError(firstName: String) {
        FirebaseCrashlytics.getInstance().log("Successful login")
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * The dialog is tagged "MemberUpgradeDialog", which lets the fragment manager look it up
     * later.
     */
    override fun showSubscriptionUpgrade() {
        val dialog = MemberUpgradeDialog()
        dialog.setStyle(1, 2132017164)
        dialog.show(supportFragmentManager, "MemberUpgradeDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // dagger.android requires injection before super.onCreate, so the injected fields exist
        // when fragments attach and when maintenanceManager is read below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        ActivitySetup.setUp(this)
        // Each emission that passes passIfTrue finishes the activity; the subscription goes into
        // disposables so onDestroy ends it.
        val subscription = maintenanceManager.maintenanceActive.passIfTrue().subscribe { finish() }
        subscription.addTo(disposables)
    }

    override fun onDestroy() {
        // Clearing ends the maintenance subscription, so it can no longer call finish on this
        // activity once it is destroyed.
        this.disposables.clear()
        super.onDestroy()
    }

    /**
     * The form shows the progress over itself.
     */
    override fun showLoading(show: Boolean) {
        // Only attached LoginFragment instances get the flag; with none attached the call does
        // nothing.
        supportFragmentManager.fragments
            .filterIsInstance<app.login3.LoginFragment>()
            .forEach { it.showProgress(show) }
    }

    /**
     * Accounts are created on the website.
     */
    override fun showRegistration() {
        // ACTION_VIEW hands AppConstants.mainSiteUri to a browser or other handler outside the
        // app.
        startActivity(Intent(Intent.ACTION_VIEW, AppConstants.mainSiteUri))
    }

    override fun showForgotPassword() {
        startActivity(Intent(this, ForgotPasswordActivity::class.java))
    }

    override fun showSubscriptionExpired() {
        val dialog = SubscriptionExpiredDialog()
        dialog.setStyle(1, 2132017164)
        dialog.show(supportFragmentManager, "SubscriptionExpiredDialog")
    }

    override fun navigateToHome() {
        // Shows a green logout_success snackbar over the activity's root view and stays on this
        // screen.
        val root = ActivityUtils.rootView(this)
        val color = ContextCompat.getColor(root.context, R.color.green_500)
        val snackBar = Snackbar.make(root, root.resources.getText(R.string.logout_success), 0)
        snackBar.view.setBackgroundColor(color)
        snackBar.show()
    }

    companion object {
        /**
         * Reason and throwable go into a bundle merged into the intent, and onSignedOut reads them
         * back; a null throwable is stored as null.
         */
        fun createIntent(context: Context, logoutReason: LogoutHelper.Reason, throwable: Throwable?): Intent {
            val bundle = Bundle()
            bundle.putSerializable("extra_logout_reason", logoutReason)
            bundle.putSerializable("extra_logout_exception", throwable)
            val intent = Intent(context, LoginActivity::class.java)
            // The "logged_out_user_action" extra is present but always holds null.
            intent.putExtra("logged_out_user_action", null as Serializable?)
            intent.putExtras(bundle)
            return intent
        }
    }
}
