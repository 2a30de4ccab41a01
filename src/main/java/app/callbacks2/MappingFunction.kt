package app.callbacks2

import categories.CategoryParams
import categories.CategorySelectMode
import app.player.ui.TimeFormatter
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.InsetterDsl
import app.cache.callbacks.AddAction
import app.toolbar.ToolbarConfig
import kotlin.Unit
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.video.VideoData

/** The else kind (an insets setup through a lambda class that exists nowhere in this app) is not kept: no caller builds
 * it; it gives Unit. */
class MappingFunction(
      val i: Int
) : Function1<Any?, Any?> {

  /**
   * i picks the mapping: 0 formats a duration, 1 builds CategoryParams, 2 sets menuRes to -1, 3
   * wraps a video, and any other value configures insets.
   */
  override operator fun invoke(p1: Any?): Any? = when (i){
    0 -> TimeFormatter.formatDuration(p1 as Int)
    1 -> {
      val action = p1 as AddAction
      val elementsPair = action.elementsPair
      val mediaType = action.mediaType
      // Throws if elementsPair has no element for mediaType.
      val elementForMedia = elementsPair.getElementForMedia(mediaType)!!
      val id = elementForMedia.category.id
      val selectMode = CategorySelectMode(action.elementsPair)
      CategoryParams(id, mediaType, selectMode)
    }
    2 -> {
      (p1 as ToolbarConfig).menuRes = -1
      Unit
    }
    3 -> {
      val list = p1 as List<*>
      // Throws on an empty list. Only the first video is used.
      val video = list.first() as Video
      VideoData.SingleVideoData(video)
    }
    else -> Unit
  }
}
