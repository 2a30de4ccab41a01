/*
 * Groups five single-argument reactions, picked by kind: applying new player media to the audio
 * session, labelling a settings switch, checking edit mode, remembering a playlist id to check,
 * and recording a video play. The kind-3 and else branches both read app preferences, and the else
 * branch builds a play record and hands it to the tracker's sync.
 */
package app.audiosession

import app.audiosession.AudioSession as AudioSessionController
import app.cache.callbacks.EditPlaylistMode
import app.cache.callbacks.EditPlaylistViewModel
import media.play.MediaPlay
import app.media.VideoTrack
import mediaplayback.MediaPlaysTracker
import app.binding.SettingsSwitchBinding
import app.playlist.sheet.PlaylistPickerViewModel
import com.meldetor.player.audio.model.PlayerMedia
import java.util.HashSet
import java.util.Locale

class TrackFunction(val target: Any, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val v = this.target as AudioSessionController
                val media = p1 as PlayerMedia
                // Media with no audio tracks mutes the session instead of being passed to the
                // player.
                if (media.audioTracks.isEmpty()) {
                    v.setMuted(true)
                } else {
                    v.audioPlayer.onPlayerMediaChanged(media)
                }
                Unit
            }
            1 -> {
                val binding = this.target as SettingsSwitchBinding
                val str = p1 as String
                binding.label.text = str
                Unit
            }
            2 -> (this.target as EditPlaylistViewModel).mode is EditPlaylistMode.DefaultMode
            3 -> {
                val viewModel = this.target as PlaylistPickerViewModel
                val id = p1 as Long
                val prefs = viewModel.appPreferences
                val existing = prefs.getPlaylistToCheck()
                // The stored set is copied before adding, so the preference gets a new set rather
                // than the instance it returned; an id already present leaves the contents
                // unchanged.
                val updated = HashSet(existing)
                updated.add(id.toString())
                prefs.setPlaylistToCheck(updated)
                Unit
            }
            else -> {
                val reporter = this.target as MediaPlaysTracker
                val media = p1 as VideoTrack
                val tracker = reporter.mediaPlaysDbDao
                val videoItem = media.videoItem
                val prefs = tracker.appPreferences
                val id = videoItem.id
                // The !! throws if no device id has been stored.
                val deviceId = prefs.getDeviceId2()!!
                val country = Locale.getDefault().country
                // The timestamp is in whole seconds, so 1700000000123 ms becomes 1700000000.
                val timestamp = System.currentTimeMillis() / 1000L
                val play = MediaPlay(0L, id, deviceId, country, timestamp, "video")
                tracker.sync(play)
            }
        }
    }
}
