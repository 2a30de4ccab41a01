package zumba.com.syncplay.view.video

import java.io.Serializable
import zumba.com.syncplay.api.model.Video

/**
 * What the video player is opened with (the "data" extra): videos already loaded, one video, or
 * the id of a video still to be fetched. startPosition is the index of the video to start with.
 */
sealed class VideoData : Serializable {

    abstract val startPosition: Int

    open class VideoListData(val videos: List<Video>, override val startPosition: Int = 0) : VideoData()

    /** The videos of a playlist, started at startPosition. */
    class PlaylistData(videos: List<Video>, startPosition: Int = 0) : VideoListData(videos, startPosition)

    class SingleVideoData(val video: Video) : VideoData() {
        override val startPosition: Int
            get() = 0
    }

    open class RemoteVideoData(val videoId: String) : VideoData() {
        override val startPosition: Int
            get() = 0
    }

    /** A video named by its id, as in a video/N deep link. */
    class VideoIdData(videoId: String) : RemoteVideoData(videoId)

    /** The RMS version of a routine video, fetched by its rmsId. */
    class Rms(rmsId: String) : RemoteVideoData(rmsId)
}
