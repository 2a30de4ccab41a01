package base

import android.view.ViewGroup
import app.audiosession.PlayerSyncHandler
import audioplayback.AudioSessionWrapper
import qualarel.com.zumbacommons.extensions.addTo
import rx.android.schedulers.AndroidSchedulers
import app.binding.MainScreenBinding
import app.miniplayer.MiniPlayerFragment
import app.miniplayer.MiniPlayerVisibilityManager
import app.ui.main.NavigationController
import javax.inject.Inject

/**
 * The shell over [app.ui.base.BaseActivity]: the wrapper layout (bottom navigation, mini player
 * container, snackbar container), the navigation controller and the screen options.
 */
open class BaseActivity : app.ui.base.BaseActivity() {

    @Inject
    lateinit var wrapperNavigation: NavigationController
    @Inject
    lateinit var visibilityManager: MiniPlayerVisibilityManager
    /** The music session the mini player follows. */
    @Inject
    lateinit var audioSession: AudioSessionWrapper

    /** Bound on first use, after setContentView, to the wrapper layout under the content view. */
    val binding: MainScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        MainScreenBinding.bind((contentView as ViewGroup).getChildAt(0))
    }

    /** True when a search field should keep its focus when it is shown. */
    var searchFocusRequested = false

    enum class Option { SHOW_MINI_PLAYER }

    open val options: Set<Option>
        get() = emptySet()

    fun hasOption(option: Option): Boolean = option in options

    /** Runs each time the activity's fragments are resumed. */
    open fun getAuthComponent2() {
    }

    /** Runs when no fragment is left on screen. */
    open fun getAuthComponentNone() {
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        getAuthComponent2()
    }

    /**
     * While resumed, the mini player follows the music session (PlayerSyncHandler kind 3): shown once a session plays,
     * gone when it stops.
     */
    override fun onResume() {
        super.onResume()
        // Only a screen in the main shell has the mini player's place.
        if (findViewById<android.view.View?>(zumba.com.syncplay.R.id.wrapper_miniplayer_container) == null) return
        // While a session plays the bar is shown at once (not first attached collapsed).
        audioSession.observePlaying().distinctUntilChanged().map { playing -> Pair(playing, playing) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PlayerSyncHandler(this, 3)::invoke)
            .addTo(subscriptions)
    }

    override fun onFragmentStackChanged() {
        super.onFragmentStackChanged()
        if (supportFragmentManager.fragments.none { it.isAdded && !it.isHidden && it !is MiniPlayerFragment }) {
            getAuthComponentNone()
        }
    }
}
