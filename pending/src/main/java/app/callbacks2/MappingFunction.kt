package app.callbacks2

import categories.CategoryParams
import categories.CategorySelectMode
import app.format.IndexedFunction
import app.player.ui.TimeFormatter
import app.insets.InsetsBuilder
import app.cache.callbacks.AddAction
import app.toolbar.ToolbarConfig
import app.ui4.InsetsHelper
import kotlin.Unit
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.view.video.VideoData

class MappingFunction(
      val i: Int
) : Function1<Any?, Any?> {

  /**
   * i picks the mapping: 0 formats a duration, 1 builds CategoryParams, 2 sets iconRes to -1, 3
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
      (p1 as ToolbarConfig).iconRes = -1
      Unit
    }
    3 -> {
      val list = p1 as List<*>
      // Throws on an empty list. Only the first video is used.
      val video = list.first() as Video
      VideoData.SingleVideoData(video)
    }
    else -> {
      val insets = p1 as InsetsBuilder
      InsetsHelper.configure(insets, IndexedFunction(6))
      Unit
    }
  }
}
