/*
 * Shows one tip's title and subtitle. For any tip other than Tip.INFO, it also plays the tip's
 * bundled asset video in an ExoPlayer. newInstance stores the tip as a serialized argument, and
 * onViewCreated reads it back to build the views and player. onDestroyView unsubscribes the Rx
 * streams and releases the player, so the setup and teardown stay paired with each view.
 */
package zumba.com.syncplay.view.quicktips

import rx.android.schedulers.AndroidSchedulers
import rx.internal.operators.OperatorDebounceWithTime
import rx.subscriptions.CompositeSubscription
import delegates.viewBinding
import extensions.fadeOut
import extensions.getRequiredArguments
import extensions.hide
import extensions.inflateView
import extensions.setVisible
import app.view.callbacks.Tip
import app.handlers.LocalPlayerEvents
import qualarel.com.zumbacommons.extensions.addTo
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers
import zumba.com.syncplay.R
import zumba.com.syncplay.databinding.FragmentTipBinding

class TipFragment : Fragment() {

    private val binding: FragmentTipBinding by viewBinding(FragmentTipBinding::bind)
    private val disposables = CompositeSubscription()
    /**
     * Assigned before the INFO early return, so onDestroyView has a player to release for every
     * tip.
     */
    private lateinit var exoPlayer: ExoPlayer

    companion object {

        fun newInstance(tip: Tip): TipFragment = TipFragment().apply {
            arguments = Bundle().apply { putSerializable("extra_tip", tip) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? = inflateView(R.layout.fragment_tip, container)

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.unsubscribe()
        this.exoPlayer.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            // The key must match the one newInstance writes. The cast throws if the argument is
            // absent or not a Tip.
            val tip = getRequiredArguments().getSerializable("extra_tip") as Tip

            tipTitle.text = getString(tip.titleResId)
            tipSubtitle.text = getString(tip.subtitleResId)
            val context = requireContext()
            this@TipFragment.exoPlayer = ExoPlayer.Builder(context).build()

            // INFO shows a static panel instead of video, so the player never gets a media source.
            if(tip == Tip.INFO) {
                tipInfoContainer.setVisible()
                tipVideoContainer.hide()
                return
            }

            val fileName = tip.fileName
            val assetFilePath = Uri.parse("file:///android_asset/tips/$fileName.mp4")
            val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context),
                DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(assetFilePath))
            with(this@TipFragment.exoPlayer) {
                setMediaSource(mediaSource)
                prepare()
                // Setting this after prepare starts playback as soon as enough is buffered.
                playWhenReady = true
            }
            playerView.player = this@TipFragment.exoPlayer

            // Both subscriptions go into disposables, so they end with the view. The debounce
            // timer runs on the computation scheduler and then moves to the main thread for the
            // fade. With ticks at 0s and 1s and none after, the overlay fades at 3s.
            with(LocalPlayerEvents(this@TipFragment.exoPlayer)) {
                // Keeps the screen awake only while the player is set to play.
                playWhenReadyStream.subscribe { playerView.keepScreenOn = it  }.addTo(this@TipFragment.disposables)

                // Hide the info overlay once the ticks have been quiet for two seconds
                ticks.lift(OperatorDebounceWithTime(2L,
                    TimeUnit.SECONDS, Schedulers.computation()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { this@TipFragment.binding.tipInfoContainer.fadeOut(slow = true) }
                    .addTo(this@TipFragment.disposables)
            }
        }
    }
}
