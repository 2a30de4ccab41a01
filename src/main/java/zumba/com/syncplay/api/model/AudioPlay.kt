/*
 * Play record for one audio item, built from a MediaPlay through fromMediaPlay.
 */
package zumba.com.syncplay.api.model

import media.play.MediaPlay

data class AudioPlay(
    val musicId: String,
    val deviceToken: String,
    val country: String,
    val playTime: Long
) {
    companion object {
        /**
         * Copies fields one to one; only mediaId is renamed, becoming musicId.
         */
        fun fromMediaPlay(mediaPlay: MediaPlay): AudioPlay {
            return AudioPlay(
                musicId = mediaPlay.mediaId,
                deviceToken = mediaPlay.deviceToken,
                country = mediaPlay.country,
                playTime = mediaPlay.playTime
            )
        }
    }
}
