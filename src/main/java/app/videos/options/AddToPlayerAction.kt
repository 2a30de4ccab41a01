/*
 * Click handler that logs analytics, plays the video's related music as one track through the
 * presenter's audio session, then dismisses the sheet.
 */
package app.videos.options

import app.media.toMediaTrack
import app.audiosession.PlayerCommand
import com.meldetor.player.audio.model.PlayerMedia
import java.util.UUID
import player.analytics.Analytics.AnalyticsScreen
import zumba.com.syncplay.api.model.Video

class AddToPlayerAction(
    private val fragment: VideoOptionsFragment,
    private val item: Video,
) : (Void?) -> Unit {
    override fun invoke(click: Void?) {
        fragment.analytics.logEvent(AnalyticsScreen.VIDEO_OPTIONS, "video_play_music")
        val presenter = fragment.presenter
        // The !! throws on null; PlayMusicVisibilityAction shows the button only while
        // musicIsPlaying, which tests relatedMusic != null, is true.
        val relatedMusic = item.relatedMusic!!
        val media = PlayerMedia(listOf(relatedMusic.toMediaTrack()), relatedMusic.id)
        presenter.audioSession.dispatchSessionAction(PlayerCommand.PlayMedia(media, "Video" + presenter.video.mediaId + "_" + UUID.randomUUID()))
        fragment.dismiss()
    }
}
