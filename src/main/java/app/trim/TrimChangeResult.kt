/*
 * Describes one slider release: the track, which side moved, and the trim read afterward; trims
 * only returns newTrim.
 */
package app.trim

import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.SongOption

data class TrimChangeResult(
    val audioTrack: AudioTrack,
    val movedSlider: TrimViewManager.SliderSide,
    val newTrim: SongOption.Trim
) {
    /** The resulting trim ([newTrim]). */
    val trims: SongOption.Trim get() = newTrim
}
