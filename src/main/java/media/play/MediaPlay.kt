/*
 * Holds one media play record: ids, device token, country, play time and type.
 */
package media.play

data class MediaPlay(
    val id: Long,
    val mediaId: String,
    val deviceToken: String,
    val country: String,
    val playTime: Long,
    val type: String
)
