package zumba.com.syncplay

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.player.PlayersManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import songlist.SongsFragment
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.switchdevice.OtherDevicePlayingActivity
import zumba.com.syncplay.view.switchdevice.SwitchDeviceDialog

/**
 * Playing music makes this device the user's playing device (media_sessions/{user id} in the Firebase Realtime
 * Database stand-in, after the Firebase sign-in with the token of POST v4/user/firebase_authenticate); when another
 * device takes over (the test writes it, as that device would), playback here pauses and the switch dialog offers to
 * play here again, which takes the session back. One takeover opens one such screen, and either button closes it. A song
 * played here while another device plays waits until this device takes the session.
 */
@RunWith(RobolectricTestRunner::class)
class OneDeviceTest : StandInTest() {
    // The user's id is 1001 in the stand-in; the database is a server, so earlier tests' plays left this device there.
    private val node = FirebaseDatabase.getInstance().getReference("media_sessions/1001")

    /** The next test's app starts with no other device playing. */
    @After
    fun clearPlayingDevice() {
        node.removeValue()
    }

    @Test
    fun anotherDeviceTakesOverAndThisOneTakesItBack() {
        val main = openMainScreenLoggedIn()
        val (list, player) = main.allSongsAndPlayers()
        node.removeValue()
        list.songRow("Iron Groove").findViewById<View>(R.id.swipe_item_thumbnail_frame).performClick()
        var playingDevice: Any? = null
        node.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { playingDevice = (snapshot.value as? Map<*, *>)?.get("id") }
            override fun onCancelled(error: DatabaseError) {}
        })
        val thisDevice = ShadowApp.DEVICE_ID
        awaitOnMainLooper { playingDevice != null && player.activePlayer?.getPlayer()?.isPlaying == true }
        assertEquals(thisDevice, playingDevice)

        node.setValue(mapOf("id" to "tablet-7", "name" to "Kitchen tablet", "platform" to "iOS"))
        val screen = main.takeoverScreen()
        awaitOnMainLooper { !player.activePlayer!!.getPlayer().isPlaying }
        assertFalse(player.activePlayer!!.getPlayer().isPlaying)
        awaitOnMainLooper { screen.get().showsText("Kitchen tablet") }
        val dialog = screen.get().supportFragmentManager.fragments.first { it is SwitchDeviceDialog }
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.switch_devide_dialog_message).text.contains("Kitchen tablet"))

        dialog.requireView().findViewById<View>(R.id.switch_devide_dialog_switch_btn).performClick()
        awaitOnMainLooper { playingDevice == thisDevice && player.activePlayer!!.getPlayer().isPlaying }
        assertEquals(thisDevice, playingDevice)
        assertTrue(player.activePlayer!!.getPlayer().isPlaying)
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()

        // The tablet takes over again; "Keep playing here" closes its screen too.
        node.setValue(mapOf("id" to "tablet-7", "name" to "Kitchen tablet", "platform" to "iOS"))
        val again = main.takeoverScreen()
        awaitOnMainLooper { again.get().showsText("Kitchen tablet") }
        val keep = again.get().supportFragmentManager.fragments.first { it is SwitchDeviceDialog }.requireView()
        keep.findViewById<View>(R.id.switch_devide_dialog_continue_btn).performClick()
        assertTrue(again.get().isFinishing)
    }

    @Test
    fun aSongPlayedWhileAnotherDevicePlaysWaitsUntilThisDeviceTakesOver() {
        val main = openMainScreenLoggedIn()
        val (list, player) = main.allSongsAndPlayers()
        node.setValue(mapOf("id" to "tablet-7", "name" to "Kitchen tablet", "platform" to "iOS"))
        awaitOnMainLooper(1) { false }

        list.songRow("Iron Groove").findViewById<View>(R.id.swipe_item_thumbnail_frame).performClick()
        awaitOnMainLooper(2) { player.activePlayer?.getPlayer()?.isPlaying == true }
        assertFalse(player.activePlayer?.getPlayer()?.isPlaying == true)

        val screen = Robolectric.buildActivity(OtherDevicePlayingActivity::class.java, Intent(main, OtherDevicePlayingActivity::class.java)).setup()
        awaitOnMainLooper { screen.get().showsText("Kitchen tablet") }
        screen.get().supportFragmentManager.fragments.first { it is SwitchDeviceDialog }.requireView()
            .findViewById<View>(R.id.switch_devide_dialog_switch_btn).performClick()
        awaitOnMainLooper { player.activePlayer?.getPlayer()?.isPlaying == true }
        assertEquals("Iron Groove", player.activePlayer!!.currentTrack!!.mediaItem.name)
    }

    /** The main screen's All songs list, and the music session's players. */
    private fun MainActivity.allSongsAndPlayers(): Pair<RecyclerView, PlayersManager> {
        val list = openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view)
        val songs = supportFragmentManager.fragments.first { it is SongsFragment } as SongsFragment
        return list to songs.presenter.audioSession.sessionManager.audioPlayer.playersManager
    }

    /** The one OtherDevicePlayingActivity that a takeover opens from this screen, started: none other opens, from here or from it. */
    private fun MainActivity.takeoverScreen(): ActivityController<OtherDevicePlayingActivity> {
        val screen = Robolectric.buildActivity(OtherDevicePlayingActivity::class.java, awaitStarted(OtherDevicePlayingActivity::class.java)).setup()
        assertNull(awaitStarted(OtherDevicePlayingActivity::class.java, 2))
        assertNull(screen.get().awaitStarted(OtherDevicePlayingActivity::class.java, 2))
        return screen
    }
}
