package zumba.com.syncplay

import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import app.playlist3.PlaylistBottomSheet
import crossfade.CrossfadeDialog
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A playlist with a crossfade blends the end of a song into the next through the second player; the crossfade
 * dialog from the playlist's options sets it and saves it to the playlist.
 */
@RunWith(RobolectricTestRunner::class)
class CrossfadeTest : StandInTest() {

    @Test
    fun theEndOfASongBlendsIntoTheNextAndTheDialogSavesTheCrossfade() {
        val main = openMainScreenLoggedIn()
        val details = main.openPlaylist("Monday class", "Sol de Verano")

        // Monday class fades over 3 s: 5 s into the stand-in's 8 s song, the next one starts in the second player.
        details.requireView().findViewById<View>(R.id.three_images_two).performClick()
        val players = main.audioSession.sessionManager.audioPlayer.playersManager
        awaitOnMainLooper { players.activePlayer?.isPlaying() == true }
        val first = players.activePlayer!!
        awaitOnMainLooper(10) { players.activePlayer !== first }
        assertNotSame(first, players.activePlayer)
        assertTrue(players.activePlayer!!.isPlaying() && first.isPlaying())

        details.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_playlist_options, 0)
        awaitOnMainLooper { allFragments(main.supportFragmentManager).any { it is PlaylistBottomSheet } }
        allFragments(main.supportFragmentManager).first { it is PlaylistBottomSheet }.requireView()
            .findViewById<View>(R.id.playlist_bs_crossfade).performClick()
        awaitOnMainLooper { allFragments(main.supportFragmentManager).any { it is CrossfadeDialog && it.view != null } }
        val dialog = allFragments(main.supportFragmentManager).first { it is CrossfadeDialog }
        val seekBar = dialog.requireView().findViewById<SeekBar>(R.id.crossfade_dialog_seekbar)
        val save = dialog.requireView().findViewById<View>(R.id.crossfade_save)
        awaitOnMainLooper { save.isEnabled }
        seekBar.progress = 6
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 6, true)
        save.performClick()
        val saved = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com").contains("\"crossfade\":6") }
        awaitOnMainLooper { saved() }
        assertTrue(saved())
    }

}
