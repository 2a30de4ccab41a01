/*
 * Ignores its argument and reports whether the fixed musicId has a local copy.
 */
package app.music.download

class SongExistenceCheck(val manager: MusicDownloadManager, val musicId: String) : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return manager.hasLocalCopy(musicId)
    }
}
