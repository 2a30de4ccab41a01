package app.preferences

import android.content.Context
import rx.subjects.PublishSubject as EventSubject
import rx.Observable

/**
 * Delegates read and write by key, so changing a key string reads a different entry and leaves
 * earlier saved values behind.
 */
class AppPreferences(context: Context) : PreferenceStore(context, "app_preferences", false) {

    val context: Context = context

    /**
     * This key must match the key observed by deviceIdObservable below.
     */
    var deviceId: String? by stringPref(this, "devide_id")
    var minimumAppVersion: String by Preference("minimum_app_version", "")
    var wereQuickTipsDisplayed: Boolean by Preference("quick_tips_displayed", false)
    var wasAdvertiserIdSent: Boolean by booleanPref(this, "was_advertiser_id_sent")

    val offlinePlaylistsChanges: EventSubject<Long> = EventSubject.create()
    val playlistChanges: EventSubject<Long> = EventSubject.create()

    fun updateOfflinePlaylist(id: Long, isOffline: Boolean) {
        // The edit is made on a new set, which is then assigned back so the delegate stores it.
        // Adding an existing id or removing an absent one still writes and emits.
        val playlists = offlinePlaylists.toHashSet()

        if (isOffline) {
            playlists.add(id.toString())
        } else {
            playlists.remove(id.toString())
        }
        offlinePlaylists = playlists

        // Emission follows the write, so listeners reading offlinePlaylists see the new set.
        if (isOffline) {
            playlistChanges.onNext(id)
        } else {
            offlinePlaylistsChanges.onNext(id)
        }
    }

    var offlinePlaylists: Set<String> by stringSetPref(this, "offline_playlistsV2")
    var playlistToCheckIfFullyDownloaded: Set<String> by stringSetPref(this, "playlist_check")

    /**
     * Shares one upstream subscription and replays the latest value to late subscribers while any
     * subscriber remains.
     */
    val deviceIdObservable: Observable<String?> = Observable.fromCallable { deviceId }.observePref("devide_id")
            .replay(1)
            .refCount()

    init {
        // The shared minimum app version stream is built but not kept.
        Observable.fromCallable { minimumAppVersion }.observePref("minimum_app_version")
                .replay(1)
                .refCount()
    }

    val advertiserIdSentObservable: Observable<Boolean> = Observable.fromCallable { wasAdvertiserIdSent }.observePref("was_advertiser_id_sent")
            .replay(1)
            .refCount()

    /**
     * These two skip replay(1).refCount(), so they carry no cached value of their own.
     */
    val offlinePlaylistsObservable: Observable<Set<String>> = Observable.fromCallable { offlinePlaylists }.observePref("offline_playlistsV2")

    val playlistToCheckObservable: Observable<Set<String>> = Observable.fromCallable { playlistToCheckIfFullyDownloaded }.observePref("playlist_check")
}
