package zumba.com.syncplay

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import app.playlist.ReadyForClassDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import qualarel.com.zumbacommons.download.MusicDownloadService
import zumba.com.syncplay.view.main.MainActivity
import java.io.File

/**
 * A playlist switched offline is downloaded by the download service into the app's music folder, with its
 * notifications and the ready-for-class dialog; offline, the player plays the downloaded files and skips the
 * others; a song leaving every offline playlist, or the switch turned off, deletes the files.
 */
@RunWith(RobolectricTestRunner::class)
class OfflinePlaylistTest : StandInTest() {

    /**
     * A getter, so each use fetches the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * For example, song("107") is filesDir/syncmusic/107; the download-error test puts a plain
     * file where this folder would be.
     */
    private fun song(id: String) = File(app.filesDir, "syncmusic/$id")

    @Test
    fun aPlaylistSwitchedOfflineIsDownloadedWithItsNotificationsAndTheReadyDialog() {
        val main = openMainScreenLoggedIn()
        val details = main.switchOffline("Cool-down", "Slow Breeze")
        // length() is 0 for a missing file, so this one check needs both Cool-down songs to exist
        // and to hold data.
        assertTrue(song("107").length() > 0 && song("108").length() > 0)
        val playlistId = details.requireArguments().getLong("extra_playlist_id")
        val done = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .first { it.extras.getString("android.text") == "Cool-down is ready to play offline" }
        assertEquals("syncgo://playlist/user/$playlistId", shadowOf(done.contentIntent).savedIntent.dataString)
        // The dialog may be nested, so all child fragments are searched; the assert follows
        // because the wait by itself fails nothing.
        awaitOnMainLooper(10) { allFragments(details.childFragmentManager).any { it is ReadyForClassDialog } }
        assertTrue(allFragments(details.childFragmentManager).any { it is ReadyForClassDialog })
    }

    @Test
    fun offlineThePlayerPlaysTheDownloadedFilesAndSkipsTheOthers() {
        val main = openMainScreenLoggedIn()
        // The token of the signed-in user, so the new playlist is created for that same account.
        val token = app.getSharedPreferences("user_preferences_v2", 0).getString("access_token", null)
        // Mixed lists 102 first and then 107; only 107 is in Cool-down, so only 107 gets
        // downloaded.
        ApiStandIn.call("POST", "v5/dcd/playlist/user", "{\"name\":\"Mixed\",\"songs\":[{\"musicId\":\"102\"},{\"musicId\":\"107\"}]}", token)
        main.switchOffline("Cool-down", "Slow Breeze")
        // Back returns to the playlists list, which openPlaylist needs in order to find Mixed.
        main.onBackPressedDispatcher.onBackPressed()
        val details = main.openPlaylist("Mixed", "Noche Caliente").requireView()

        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        // Every registered network callback hears that the active network is lost, so the app
        // treats itself as offline.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        details.findViewById<View>(R.id.three_images_two).performClick()
        val player = main.audioSession.sessionManager.audioPlayer
        awaitOnMainLooper { player.playersManager.activePlayer?.getPlayer()?.isPlaying == true }
        // 102 has no local file and is skipped, so the first track that plays is 107.
        assertEquals("107", player.currentTrack()?.mediaItem?.mediaId)
        // A file scheme shows the engine reads the downloaded copy and does not stream it.
        assertEquals("file", player.playersManager.activePlayer!!.getPlayer().currentMediaItem?.localConfiguration?.uri?.scheme)
    }

    @Test
    fun aSongLeavingTheOfflinePlaylistAndSwitchingOfflineOffDeleteTheFiles() {
        val main = openMainScreenLoggedIn()
        val details = main.switchOffline("Cool-down", "Slow Breeze")
        // Slow Breeze (107) is removed from Cool-down, the only offline playlist that holds it, so
        // only its file goes; 108 stays.
        main.openPlaylistSongOptions(details, "Slow Breeze").findViewById<View>(R.id.playlist_song_bs_remove).performClick()
        awaitOnMainLooper(10) { !song("107").exists() }
        assertFalse(song("107").exists())
        assertTrue(song("108").exists())

        // Turning the switch off deletes the files the playlist still has.
        main.findViewById<SwitchCompat>(R.id.offline_switch).performClick()
        awaitOnMainLooper(10) { !song("108").exists() }
        assertFalse(song("108").exists())
    }

    @Test
    fun aSongThatCannotBeSavedShowsTheDownloadError() {
        val main = openMainScreenLoggedIn()
        // The music folder's place is taken by a file, so no song file can be created.
        File(app.filesDir, "syncmusic").writeText("")
        main.openPlaylist("Cool-down", "Slow Breeze")
        awaitOnMainLooper { main.findViewById<View?>(R.id.offline_switch) != null }
        main.findViewById<SwitchCompat>(R.id.offline_switch).performClick()
        // This is the same start-up as switchOffline, minus the wait for the ready notification,
        // which never comes here.
        Robolectric.buildService(MusicDownloadService::class.java, awaitStartedService()).create().startCommand(0, 1)
        awaitOnMainLooper(10) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast())
    }

    /** Opens the playlist [name] (once it shows [song]), switches it offline and runs the download service it starts. */
    private fun MainActivity.switchOffline(name: String, song: String): app.playlist.PlaylistDetailsFragment {
        val details = openPlaylist(name, song)
        // openPlaylist can return before the switch is inflated.
        awaitOnMainLooper { findViewById<View?>(R.id.offline_switch) != null }
        findViewById<SwitchCompat>(R.id.offline_switch).performClick()
        // Robolectric only records started services; the download runs because it is created here
        // and given one start command with id 1.
        Robolectric.buildService(MusicDownloadService::class.java, awaitStartedService()).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The notification that names this playlist marks the end of the download.
        awaitOnMainLooper(20) { notifications.allNotifications.any { it.extras.getString("android.text") == "$name is ready to play offline" } }
        return details
    }

    /** The download service the app started (the host starts nothing: the test plays its part). */
    private fun awaitStartedService(): Intent {
        var started = shadowOf(app).nextStartedService
        // Each call removes an intent from the recorded queue, so other services' intents are
        // dropped; with no download intent, started ends null and the !! throws.
        while (started != null && started.component?.className != MusicDownloadService::class.java.name) started = shadowOf(app).nextStartedService
        return started!!
    }

    /** Each test starts from the stand-in's own playlists (one removes a song from Cool-down). */
    @Before
    fun resetServer() {
        ApiStandIn.call("POST", "_admin/reset")
    }
}
