/*
 * A predicate that is true only for the playlist id it was built with.
 */
package app.music.download

class PlaylistIdFilter(val playlistId: Long) : (Long) -> Boolean {

    override fun invoke(playlist: Long): Boolean = playlistId == playlist
}
