package zumba.com.syncplay.view.maintenance

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.cache.playservices.SyncInterceptorStream
import app.dispatch.SwitchHandler
import app.rx.util.DispatchFunction
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.R
import javax.inject.Inject

/**
 * Shown while the API answers with 5xx (maintenance). Probes the API's health through the
 * maintenance manager (retry: SwitchHandler kind 6) and goes back to MainActivity once the probe passes
 * (DispatchFunction kind 4).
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
        subscriptions.add(maintenanceManager.sharedState.filter { !it }.subscribe { DispatchFunction(this, 4).invoke(null) })
        findViewById<Button>(R.id.maintenance_retry).setOnClickListener { SwitchHandler(this, 6).invoke(it) }
        maintenanceManager.trigger.onNext(Unit)
    }

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    companion object {
        const val stableFlag = 0
    }
}
