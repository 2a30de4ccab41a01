package zumba.com.syncplay.view.maintenance

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.cache.playservices.SyncInterceptorStream
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.R
import javax.inject.Inject

/**
 * Shown while the API answers with 5xx (maintenance). Probes the API's health through the
 * maintenance manager and goes back to the app once the probe passes.
 */
class MaintenanceActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var activityCallbacks: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var maintenanceManager: SyncInterceptorStream

    private val subscriptions = CompositeSubscription()

    override fun androidInjector(): DispatchingAndroidInjector<Any> = activityCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)

        // sharedState is false once a health probe passes.
        subscriptions.add(maintenanceManager.sharedState.filter { !it }.subscribe { returnToApp() })
        findViewById<Button>(R.id.maintenance_retry).setOnClickListener { maintenanceManager.trigger.onNext(Unit) }
        maintenanceManager.trigger.onNext(Unit)
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    private fun returnToApp() {
        finish()
        // The launcher activity is MainActivity; CLEAR_TOP closes the activities above it in the task.
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    companion object {
        const val stableFlag = 0
    }
}
