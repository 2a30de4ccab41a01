package app.preferences

import android.content.Context
import app.rx.subjects.EventSubject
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
    var wasAdvertiserIdSent: Boolean by booleanPref("was_advertiser_id_sent")
    /** Whether the quick tips were shown ([wereQuickTipsDisplayed]), under the name their screens use. */
    var quickTipsDisplayed: Boolean
        get() = wereQuickTipsDisplayed
        set(value) {
            wereQuickTipsDisplayed = value
        }

    val offlinePlaylistsChanges: EventSubject<Long> = EventSubject.create()
    val playlistChanges: EventSubject<Long> = EventSubject.create()

    /** The stored device id ([deviceId]). */
    fun getDeviceId2(): String? = deviceId

    /** The ids of the playlists still to be checked for a complete download. */
    fun getPlaylistToCheck(): Set<String> = playlistToCheckIfFullyDownloaded

    fun setPlaylistToCheck(ids: Set<String>) {
        playlistToCheckIfFullyDownloaded = ids
    }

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

    var offlinePlaylists: Set<String> by stringSetPref("offline_playlistsV2")
    var playlistToCheckIfFullyDownloaded: Set<String> by stringSetPref("playlist_check")

    /**
     * Shares one upstream subscription and replays the latest value to late subscribers while any
     * subscriber remains.
     */
    val deviceIdObservable: Observable<String?> = observePref(
        Observable.fromCallable { deviceId },
        "devide_id")
            .replay(1)
            .refCount()

    init {
        // The shared minimum app version stream is built but not kept.
        observePref(
            Observable.fromCallable { minimumAppVersion },
            "minimum_app_version")
                .replay(1)
                .refCount()
    }

    val advertiserIdSentObservable: Observable<Boolean> = observePref(
        Observable.fromCallable { wasAdvertiserIdSent },
        "was_advertiser_id_sent")
            .replay(1)
            .refCount()

    /**
     * These two skip replay(1).refCount(), so they carry no cached value of their own.
     */
    val offlinePlaylistsObservable: Observable<Set<String>> = observePref(
        Observable.fromCallable { offlinePlaylists },
        "offline_playlistsV2")

    val playlistToCheckObservable: Observable<Set<String>> = observePref(
        Observable.fromCallable { playlistToCheckIfFullyDownloaded },
        "playlist_check")

    /**
     * The ids of the playlists whose downloaded files are still to be checked, as they change.
     */
    val downloadedFiles: Observable<Set<String>>
        get() = playlistToCheckObservable

    /**
     * Whether the advertiser id has been sent (the stored was_advertiser_id_sent flag).
     */
    var advertiserIdSent: Boolean
        get() = wasAdvertiserIdSent
        set(value) {
            wasAdvertiserIdSent = value
        }

    /**
     * The source's first value, then each change written under prefKey.
     */
    @JvmName("observePrefOf")
    private fun <T : Any?> observePref(source: Observable<T>, prefKey: String): Observable<T> =
        source.observePref(prefKey)

    /** The offline playlists' ids, as the playlist screen reads them. */
    val playlistPreferences: Observable<Set<String>>
        get() = offlinePlaylistsObservable
}
