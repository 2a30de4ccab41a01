/*
 * A closed set of video kinds in which only Routine carries data: whether it contains an Rms
 * video.
 */
package zumba.com.syncplay.api.model

sealed class VideoType {
	object Regular: VideoType()
	data class Routine(val containsRmsVideo: Boolean): VideoType()
	object Rms: VideoType()
}
