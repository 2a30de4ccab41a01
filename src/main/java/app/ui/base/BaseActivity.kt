/*
 * Gives every activity shared setup: it injects its fields before creation, republishes activity
 * and permission results onto the injected ResultSubjects, and tracks which fragment is on top.
 * Fragment attach and detach callbacks push the current top fragment into attachedFragments and
 * call onFragmentStackChanged; the non-null values feed a handler that stays subscribed until
 * onDestroy. Two subscription bags split lifetimes: subscriptions holds the media session
 * subscription made in onResume and is cleared in onPause, while destroySubscriptions is filled in
 * onCreate and unsubscribed in onDestroy.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.activity.results.ActivityResult as ActivityResult2
import app.activity.results.RequestedPermissions
import app.activity.results.ResultSubjects
import app.adapters.ResultAdapter
import app.audiosession.ActionRunnable
import app.handlers.ActivityFunction
import app.handlers.ForwardingHandler
import app.injection.AppInitializer
import app.injection.HasInjector
import app.mediasession.MediaSessionManager
import app.miniplayer.MiniPlayerFragment
import app.player.ui.ScreenTracker
import app.subscriptions.SubscriptionBag
import androidx.activity.enableEdgeToEdge
import app.pelvidor.EventStream
import app.cache.functions.subscribe
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.filterNonNull
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity(), HasInjector {

    @Inject
    lateinit var activityCallbacks: ResultSubjects
    @Inject
    lateinit var switchDevicesManager: MediaSessionManager
    @Inject
    lateinit var eventLogger: ScreenTracker
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Set false in onResume and true in onPause, so subclasses can tell whether the activity is
     * between those two calls.
     */
    var isPaused = false

    /**
     * Emits the fragment treated as on top after each attach or detach; it emits null when a
     * detach leaves no added, visible fragment.
     */
    val attachedFragments = EventStream.create<Fragment?>()
    /**
     * subscriptions is cleared on each pause and refilled on resume; destroySubscriptions is
     * unsubscribed once, in onDestroy.
     */
    val subscriptions = SubscriptionBag()
    val destroySubscriptions = SubscriptionBag()

    /**
     * Called whenever the top fragment of the stack changes.
     */
    open fun onFragmentStackChanged() {
    }

    /**
     * Runs after setContentView(View) has set the view; only that overload calls it, so
     * layout-resource overloads do not.
     */
    open fun onContentViewSet() {
    }

    /**
     * Sent to the screen tracker in onCreate; the runtime class's simple name lets each subclass
     * report its own name unless it overrides this.
     */
    open val screenName: String
        get() = javaClass.simpleName

    /**
     * Root content view of the window.
     */
    open val contentView: View
        get() {
            return window.decorView.findViewById(
                    android.R.id.content)
        }

    /** The window's root content view ([contentView]), in call form. */
    fun contentView(): View = contentView

    /**
     * Final, so subclasses cannot replace the injector that child fragments are injected from.
     */
    final override fun androidInjector(): DispatchingAndroidInjector<Any> = fragmentInjector

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its request code, so each subscriber must filter on
        // requestCode itself.
        activityCallbacks.activityResults.onNext(
                ActivityResult2(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so the fields, including fragmentInjector, are set
        // before fragments restored during super.onCreate can ask for an injector.
        AppInitializer.inject(this)
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        eventLogger.trackScreenClass(screenName)

        // The false flag registers these callbacks non-recursively, so fragments nested inside
        // other fragments do not trigger them.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, newFragment: Fragment, context: Context) {
                // Mini player attachments are ignored so the mini player is never reported as the
                // top of the stack.
                if (newFragment !is MiniPlayerFragment) {
                    attachedFragments.onNext(newFragment)
                    onFragmentStackChanged()
                }
            }

            override fun onFragmentDetached(fm: FragmentManager, detachedFragment: Fragment) {
                if (detachedFragment !is MiniPlayerFragment) {
                    // search for next top most fragment
                    attachedFragments.onNext(supportFragmentManager.fragments.findLast { it != null && it.isAdded && !it.isHidden })
                    onFragmentStackChanged()
                }
            }
        }, false)

        // filterNonNull drops the null that a detach emits when no visible fragment remains, so
        // the handler only sees real fragments.
        attachedFragments.filterNonNull().subscribe(ForwardingHandler(ActivityFunction(this, 3), 8)).addTo(destroySubscriptions)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroySubscriptions.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Drops the media session subscription so events stop reaching a paused activity; onResume
        // adds a fresh one.
        subscriptions.clear()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Final, so permission results always reach the subject; the arrays are copied into lists
        // for the event.
        activityCallbacks.permissionRequests.onNext(RequestedPermissions(
                requestCode, permissions.asList(), grantResults.asList()))
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // Media session events pass the adapter's filter, are delivered on the main thread, and go
        // into subscriptions so the next onPause removes them.
        switchDevicesManager.events.filter(ResultAdapter(this, 7).let { adapter -> { event: Any -> adapter.call(event) as Boolean } }).observeOn(AndroidSchedulers.mainThread()).subscribe(ActionRunnable(this, 6)::accept).addTo(subscriptions)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
        onContentViewSet()
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
