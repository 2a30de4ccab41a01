/*
 * Holds one video play record. fromMediaPlay copies a MediaPlay field by field, with its mediaId
 * becoming videoId.
 */
package zumba.com.syncplay.api.model

import media.play.MediaPlay

data class VideoPlay(
		val videoId: String,
		val deviceToken: String,
		val country: String,
		val playTime: Long) {
	companion object {
		fun fromMediaPlay(mediaPlay: MediaPlay): VideoPlay = VideoPlay(mediaPlay.mediaId, mediaPlay.deviceToken, mediaPlay.country, mediaPlay.playTime)
    }
}
