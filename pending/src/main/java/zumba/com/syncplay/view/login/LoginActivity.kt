package zumba.com.syncplay.view.login

import B8.i0_2
import B8.j0_2
import B8.k_2
import T9.c_2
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
import dagger.android.DispatchingAndroidInjector
import dialogs.MemberUpgradeDialog
import dialogs.SubscriptionExpiredDialog
import extensions.ActivitySetup
import app.ui4.FragmentExtensionsKt
import extensions.Logger
import maintenance.MaintenanceManager
import app.work.d_2
import app.work.r_2
import app.work.t_2
import utils.ActivityUtils
import utils.LogoutHelper
import zumba.com.syncplay.R
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.workers.LogoutWorker
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class LoginActivity : BaseAuthActivity(), c_2 {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var logoutHelper: LogoutHelper

    @Inject
    lateinit var maintenanceManager: MaintenanceManager

    val disposables = Qc.b_2()

    override fun onSignedOut() {
        val helper = logoutHelper
        // Non-null cast: throws unless "extra_logout_reason" is set, as createIntent always does.
        // The exception extra may be null.
        val reason = intent.getSerializableExtra("extra_logout_reason") as LogoutHelper.Reason
        val throwable = intent.getSerializableExtra("extra_logout_exception") as Throwable?
        val accessToken = helper.preferences.getAccessToken()
        // Both tokens are read here because the loop below erases them from preferences.
        val firebaseToken = helper.preferences.getFirebaseToken()
        val preferences = helper.preferences

        // Clear every stored preference except the migration flag
        val exceptList = listOf("migrated_to_v2")
        val editor = preferences.editor
        for (key in preferences.sharedPreferences.all.keys) {
            if (!exceptList.contains(key)) {
                editor.remove(key)
            }
        }
        // commit() writes synchronously, so the wipe is on disk before the logout work is queued.
        editor.commit()
        preferences.clearEvents.onNext(Unit)

        // Schedule the server-side logout with the tokens that were just removed
        val pairs = arrayOf("extra_access_token" to accessToken, "extra_firebase_token" to firebaseToken)
        val dataBuilder = androidx.work.b_2.a_2()
        for (pair in pairs) {
            dataBuilder.b(pair.second, pair.first)
        }
        val inputData = dataBuilder.a()

        val contentUriTriggers = LinkedHashSet<Nothing>()
        // The request waits for a connected network, so the worker runs only once the device is
        // online.
        val networkType = r_2.CONNECTED
        val networkRequest = E2.u_2(null)
        val triggers = if (Build.VERSION.SDK_INT >= 24) contentUriTriggers.toSet() else emptySet()
        val constraints = d_2(networkRequest, networkType, false, false, false, false, -1L, -1L, triggers)

        // Exponential backoff from 10 s: retries come about 10 s, 20 s, 40 s apart.
        val backoffDelay = 10000L.milliseconds
        val existingWorkPolicy = u2.i_2.REPLACE
        val initialDelay = Duration.ZERO
        val backoffPolicy = u2.a_2.EXPONENTIAL
        val requestBuilder = t_2.a_2(LogoutWorker::class.java)
        requestBuilder.c.e = inputData
        val configuredBuilder = requestBuilder
            .e(initialDelay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .d(backoffPolicy, backoffDelay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
        configuredBuilder.c.j = constraints
        val request = configuredBuilder.a()
        helper.workManager.a("LogoutWorker", existingWorkPolicy, listOf(request))

        val tracker = k_2.p
        if (tracker.a()) {
            val packageName = tracker.a.packageName
            val disableRequest = i0_2(tracker.d, tracker.e, tracker.f, packageName, i0_2.a_2.DISABLE)
            j0_2().execute(disableRequest)
        }
        k_2.p.k(null)
        FirebaseCrashlytics.getInstance().setUserId("")

        // IGNORE logouts are not logged; every other reason records the reason, connectivity and
        // throwable.
        if (reason != LogoutHelper.Reason.IGNORE) {
            val context = helper.context
            val manager = context?.getSystemService("connectivity") as ConnectivityManager?
            val activeNetworkInfo = manager?.activeNetworkInfo
            // False when the context, the connectivity service or an active network is missing.
            val connected = activeNetworkInfo?.isConnected ?: false
            Logger.log(
                "LogoutHelper",
                "User was logged out because of: " + reason + " Had Internet connection? " + connected +
                    "Throwable: " + throwable,
                null
            )
        }
        // The session is cleared last, after preferences are wiped and the logout work is queued.
        helper.sessionManager.clearSession()
    }

    /**
     * Despite its name, this is the success path: it opens MainActivity, and finishAffinity drops
     * this task's activities with the same affinity so Back cannot return to login.
     */
    override fun showError(firstName: String) {
        FirebaseCrashlytics.getInstance().log("Successful login")
        startActivity(Intent(this, MainActivity::class.java))
        finishAffinity()
    }

    override fun c(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    override fun showSubscriptionUpgrade() {
        val dialog = MemberUpgradeDialog()
        dialog.setStyle(1, 2132017164)
        FragmentExtensionsKt.showDialog(supportFragmentManager, dialog, "MemberUpgradeDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        T9.a_2.b(this)
        super.onCreate(savedInstanceState)
        ActivitySetup.setUp(this)
        // Closes this screen as soon as maintenanceActive emits true.
        val subscription = maintenanceManager.maintenanceActive.passIfTrue().subscribe { finish() }
        subscription.addTo(disposables)
    }

    override fun onDestroy() {
        this.disposables.c()
        super.onDestroy()
    }

    override fun showSubscriptionExpired() {
        val dialog = SubscriptionExpiredDialog()
        dialog.setStyle(1, 2132017164)
        FragmentExtensionsKt.showDialog(supportFragmentManager, dialog, "SubscriptionExpiredDialog")
    }

    /**
     * Despite its name, this navigates nowhere: it only shows a green logout-success snackbar on
     * the root view.
     */
    override fun navigateToHome() {
        val root = ActivityUtils.rootView(this)
        val color = I.b_2.getColor(root.context, R.color.green_500)
        val snackBar = Snackbar.make(root, root.resources.getText(R.string.logout_success), 0)
        snackBar.view.setBackgroundColor(color)
        snackBar.i()
    }

    companion object {
        /**
         * Builds the intent onSignedOut reads: the reason is required there, the throwable may be
         * null. "logged_out_user_action" is explicitly put as null.
         */
        fun createIntent(context: Context, logoutReason: LogoutHelper.Reason, throwable: Throwable?): Intent {
            val bundle = Bundle()
            bundle.putSerializable("extra_logout_reason", logoutReason)
            bundle.putSerializable("extra_logout_exception", throwable)
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("logged_out_user_action", null as Serializable?)
            intent.putExtras(bundle)
            return intent
        }
    }
}
