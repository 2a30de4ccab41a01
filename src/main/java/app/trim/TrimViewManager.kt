package app.trim

import android.view.View
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.SongOption
import com.skyfishjy.library.RippleBackground
import rx.Observable
import rx.subjects.PublishSubject
import zumba.com.syncplay.databinding.TrimActivityBinding
import zumba.com.syncplay.view.trim.TrimActivity

/**
 * The trim bar of [TrimActivity]: two sliders over the song's progress bar mark where the trimmed
 * song starts and ends. Dragging a slider previews from its position ([seekChanges]); releasing it
 * publishes the new range ([trimSubject], [rangeChanges]). Positions are kept as fractions of the
 * bar, so the trim follows the song's full duration.
 */
class TrimViewManager(val binding: TrimActivityBinding.TrimProgress, val activity: TrimActivity) {

    enum class SliderSide { LEFT, RIGHT }

    val leftRipple: RippleBackground = binding.leftRipple
    val rightRipple: RippleBackground = binding.rightRipple
    val leftSlider: View = binding.leftSlider
    val rightSlider: View = binding.rightSlider

    /** The song being trimmed; set when the player reports it ([setTrack]). */
    lateinit var audioTrack: AudioTrack

    /** The track, again on every slider move. */
    val trackSubject: PublishSubject<AudioTrack> = PublishSubject.create()

    /** The range, each time a slider is released. */
    val trimSubject: PublishSubject<TrimChangeResult> = PublishSubject.create()

    private var startFraction = 0f
    private var endFraction = 1f
    private var lastMovedLeft = true

    /** While a slider moves: the position to preview, in ms. */
    val seekChanges: Observable<Long> = trackSubject.map { previewPositionMs(getTrim(), lastMovedLeft) }

    /** The released range as (start, end) in ms. */
    val rangeChanges: Observable<Pair<Long, Long>> = trimSubject.map { it.newTrim.trimStartMs to it.newTrim.trimEndMs }

    init {
        val listener = SliderTouchListener(this)
        leftSlider.setOnTouchListener(listener)
        rightSlider.setOnTouchListener(listener)
    }

    private val durationMs: Long
        get() = if (this::audioTrack.isInitialized) audioTrack.mediaItem.durationMs() else 0L

    /** Shows [track] and its stored trim (none means the whole song). */
    fun setTrack(track: AudioTrack) {
        audioTrack = track
        val duration = durationMs
        binding.trimSeekBar.max = duration.toInt()
        if (duration > 0) {
            startFraction = (track.trimStartMs.toFloat() / duration).coerceIn(0f, 1f)
            endFraction = if (track.trimEndMs > 0) (track.trimEndMs.toFloat() / duration).coerceIn(startFraction, 1f) else 1f
        }
        binding.root.post { placeSliders() }
    }

    /** Moves a slider so its centre is at [x] (in the bar's coordinates), never past the other one. */
    fun moveSlider(x: Int, isLeft: Boolean) {
        val width = binding.root.width
        if (width <= 0) return
        val fraction = (x + leftSlider.width / 2f) / width
        lastMovedLeft = isLeft
        if (isLeft) startFraction = fraction.coerceIn(0f, endFraction) else endFraction = fraction.coerceIn(startFraction, 1f)
        placeSliders()
    }

    fun getTrim(): SongOption.Trim {
        val duration = durationMs
        return SongOption.Trim((startFraction * duration).toLong(), (endFraction * duration).toLong())
    }

    /** The chosen trim range ([getTrim]). */
    fun getTrimRange(): SongOption.Trim = getTrim()

    /** Shows the play position, [elapsedMs] after the trim start. */
    fun setProgress(elapsedMs: Float) {
        binding.trimSeekBar.progress = (getTrim().trimStartMs + elapsedMs.toLong()).toInt()
    }

    /** Marks the bar as chosen while the range is saved. */
    fun showProgressSelected() {
        binding.trimSeekBar.isSelected = true
        leftSlider.isEnabled = false
        rightSlider.isEnabled = false
    }

    private fun placeSliders() {
        val width = binding.root.width
        leftRipple.x = startFraction * width - leftRipple.width / 2f
        rightRipple.x = endFraction * width - rightRipple.width / 2f
    }

    companion object {
        /** How much of the song before the end slider is previewed. */
        const val PREVIEW_MS = 5000L

        /** Where [trim] is previewed from: its start when the start slider moved, else shortly before its end. */
        fun previewPositionMs(trim: SongOption.Trim, startMoved: Boolean): Long =
            if (startMoved) trim.trimStartMs else maxOf(trim.trimStartMs, trim.trimEndMs - PREVIEW_MS)
    }
}
