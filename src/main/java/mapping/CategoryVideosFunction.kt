package mapping

import rx.functions.Func1
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.VideoCategory

/** Maps a video category to its videos (an empty list when it has none). */
class CategoryVideosFunction : Func1<VideoCategory, List<Video>> {
    override fun call(category: VideoCategory): List<Video> = category.videos()
}
