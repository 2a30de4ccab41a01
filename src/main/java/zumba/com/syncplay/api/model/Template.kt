/*
 * Element template whose media kind comes from playlistMediaType.
 */
package zumba.com.syncplay.api.model

data class Template(
    val id: Long,
    val name: String,
    val elements: List<TemplateElement>,
    val playlistMediaType: String
) {
    /**
     * Exact matches only; any other value leaves both flags false.
     */
    val isMusicTemplate: Boolean
        get() = playlistMediaType == "music"

    val isVideoTemplate: Boolean
        get() = playlistMediaType == "video"
}
