/*
 * Answers download state from the app preferences, where offline playlist ids are kept as a set of
 * strings. Lookups convert the Long id to its decimal string, and change notifications come from
 * the preference stream converted to a subject.
 */
package app.download2

import app.velvetec.DownloadStateStore
import app.preferences.AppPreferences
import rxbridge.toSubject
import io.reactivex.Observable

class PlaylistPreferences(val preferences: AppPreferences) : DownloadStateStore {

    override fun isDownloaded(id: Long): Boolean {
        // Ids are stored as strings, so 42L matches only the entry "42".
        return preferences.offlinePlaylists.contains(id.toString())
    }

    override fun observeDownloads(): Observable<Long> {
        return preferences.offlinePlaylistsChanges.toSubject()
    }

    /**
     * Returns the same set of offline playlist id strings that isDownloaded checks.
     */
    override fun getSyncedSongIds(): Set<String> {
        return preferences.offlinePlaylists
    }
}
