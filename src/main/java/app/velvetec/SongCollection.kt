/*
 * A collection with a Long id, a name and its downloadable songs.
 */
package app.velvetec

interface SongCollection {
    val id: Long
    val name: String
    val downloadableSongs: List<DownloadableSong>
}
