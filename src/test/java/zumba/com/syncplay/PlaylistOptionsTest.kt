package zumba.com.syncplay

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.playlist.PlaylistDetailsFragment
import app.playlist3.DeletePlaylistConfirmDialog
import app.playlist3.PlaylistBottomSheet
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity

/** The playlist options sheet clones, renames (through the name form) and deletes (once confirmed) a playlist. */
@RunWith(RobolectricTestRunner::class)
class PlaylistOptionsTest : StandInTest() {

    @Test
    fun aPlaylistIsClonedRenamedAndDeletedFromItsOptions() {
        val main = openMainScreenLoggedIn()
        main.openPlaylist("Cool-down", "Last Stretch")
        // A lambda, so each wait reads fresh server state and not a copy taken once.
        val state = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com") }

        // The copy opens over the playlist; the next options are the copy's.
        main.sheetRow(R.id.playlist_bs_clone).performClick()
        // Two details fragments mean the copy now sits over the original.
        awaitOnMainLooper { state().contains("Cool-down (copy)") && main.supportFragmentManager.fragments.count { it is PlaylistDetailsFragment } == 2 }
        assertTrue(state().contains("Cool-down (copy)"))

        main.sheetRow(R.id.playlist_bs_rename).performClick()
        // The rename only sends an intent; Robolectric builds the form from that intent.
        val form = Robolectric.buildActivity(ModifyPlaylistActivity::class.java, main.awaitStarted(ModifyPlaylistActivity::class.java, 10)).setup().get()
        // The form opens with the copy's name, which shows the rename targets the copy.
        awaitOnMainLooper { form.findViewById<EditText?>(R.id.playlist_name_et)?.text?.toString() == "Cool-down (copy)" }
        form.findViewById<EditText>(R.id.playlist_name_et).setText("Stretching")
        form.findViewById<View>(R.id.playlist_name_ok).performClick()
        // The quotes match the name as a whole JSON string.
        awaitOnMainLooper { state().contains("\"Stretching\"") }
        assertTrue(state().contains("\"Stretching\""))

        main.sheetRow(R.id.playlist_bs_delete).performClick()
        awaitOnMainLooper { allFragments(main.supportFragmentManager).any { it is DeletePlaylistConfirmDialog && it.view != null } }
        allFragments(main.supportFragmentManager).first { it is DeletePlaylistConfirmDialog }.requireView()
            .findViewById<View>(R.id.base_dialog_right_btn).performClick()
        awaitOnMainLooper { !state().contains("\"Stretching\"") }
        assertFalse(state().contains("\"Stretching\""))
        // The original Cool-down is still stored, so the delete removed only the copy.
        assertTrue(state().contains("\"Cool-down\""))
    }

    /** The details screen's options sheet, opened from its toolbar, and one of its rows. */
    private fun MainActivity.sheetRow(id: Int): View {
        // The last details fragment is the one on top.
        val details = supportFragmentManager.fragments.last { it is PlaylistDetailsFragment }
        // This runs the toolbar's options action directly, without touching its view.
        details.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_playlist_options, 0)
        // requireView needs the sheet's view to exist, so the wait is for the view and not just
        // the fragment.
        awaitOnMainLooper { allFragments(details.childFragmentManager).any { it is PlaylistBottomSheet && it.view != null } }
        return allFragments(details.childFragmentManager).first { it is PlaylistBottomSheet }.requireView().findViewById(id)
    }

}
