package zumba.com.syncplay.view.video

import zumba.com.syncplay.api.model.Video

/**
 * What [VideoPresenter] is started with: the screen's [VideoData] extra. [video] is the video to
 * start with when the data already holds it (null for a video still to be fetched by its id).
 */
data class VideoArgs(val data: VideoData) {

    val video: Video?
        get() = when (data) {
            is VideoData.SingleVideoData -> data.video
            is VideoData.VideoListData -> data.videos.getOrNull(data.startPosition)
            else -> null
        }
}
