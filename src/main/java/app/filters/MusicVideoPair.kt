package app.filters

import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.TemplateElement
import zumba.com.syncplay.api.model.Video

/**
 * A music with the video chosen for it, and the template elements the choice was made for.
 */
data class MusicVideoPair(
    val music: Music,
    val video: Video?,
    val elements: List<TemplateElement> = emptyList()
) : java.io.Serializable
