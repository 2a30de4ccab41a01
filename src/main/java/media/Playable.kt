package media

/**
 * A music track or video that the players can play.
 */
interface Playable {
    val mediaId: String
    val image: String?

    /** Length in seconds. */
    val duration: Int

    fun durationMs(): Long

    fun getDisplaySubtitle(): String
}
