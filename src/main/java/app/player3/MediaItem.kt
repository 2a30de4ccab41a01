/*
 * Describes a playable item: its id, display texts, optional image, and length as an Int duration
 * and via durationMs.
 */
package app.player3

interface MediaItem {

    public val displaySubtitle: String

    public val mediaId: String

    public val duration: Int

    public val image: String?

    public val name: String

    public fun durationMs(): Long
}
