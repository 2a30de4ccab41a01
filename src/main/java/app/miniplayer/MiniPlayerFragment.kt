/*
 * Shows the mini player: a title, play/pause and next buttons, and a progress bar fed by the
 * presenter's streams, with button taps sent to the audio session. Subscriptions made in
 * onViewCreated are gathered in one composite and dropped in onDestroyView. A swipe controller
 * attached to the swipeable view routes gestures to the gesture listener, which reads and sets
 * isHideAnimating here while a hide animation runs.
 */
package app.miniplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.InjectedFragment
import app.ui.clicks
import app.ui.inflateView
import app.ui.visibility
import audioplayback.AudioSessionWrapper
import controls.MiniPlayerCallbacks
import delegates.viewBinding
import playback2.GestureEventsBridge
import javax.inject.Inject
import player.analytics.Trackable
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.FragmentMiniPlayerBinding

class MiniPlayerFragment : InjectedFragment(), Trackable {

    @Inject lateinit var presenter: MiniPlayerPresenter
    @Inject lateinit var audioSession: AudioSessionWrapper
    @Inject lateinit var miniPlayerVisibilityManager: MiniPlayerVisibilityManager
    @Inject lateinit var motionEventsBridge: GestureEventsBridge

    private val binding by viewBinding(FragmentMiniPlayerBinding::bind)
    /**
     * Set by the gesture listener when the slide-down hide starts and cleared by the hide listener
     * when it ends; while true, gestures do not open the full player.
     */
    var isHideAnimating = false

    override fun getTrackingName(): String = MiniPlayerFragment::class.java.simpleName

    override fun isTracked(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.fragment_mini_player, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscriptions.unsubscribe()
    }

    private val subscriptions = CompositeSubscription()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reads the view binding once so the subscription lambdas below capture it.
        val binding = binding
        super.onViewCreated(view, savedInstanceState)

        subscriptions.addAll(
                presenter.currentTrack.subscribe { binding.miniPlayerTitleTv.text = it.name },
                presenter.playbackControls.subscribe { binding.miniPlayerPlayPauseIv.isSelected = it.isPlaying },
                presenter.progress.subscribe { binding.miniPlayerProgressbar.progress = it },
                presenter.isPlaying.subscribe(binding.miniPlayerProgressbar.visibility()),
                presenter.hasMedia.subscribe { binding.miniPlayerNextIv.isEnabled = it },
                binding.miniPlayerPlayPauseIv.clicks().subscribe { audioSession.playPause() },
                binding.miniPlayerNextIv.clicks().subscribe { audioSession.next() }
        )

        with(this.binding) {
            // The controller is not stored; the touch listener it sets on the view keeps it
            // reachable for as long as the view is.
            MiniPlayerSwipeController(requireContext(), miniPlayerSwipableView, motionEventsBridge,
                    MiniPlayerCallbacks(this, this@MiniPlayerFragment))
        }
    }

    companion object
}
