package zumba.com.syncplay

import android.view.View
import android.widget.EditText
import app.playlist.ui.AddToPlaylistDialog
import androidx.recyclerview.widget.RecyclerView
import mirorix.MiroRixFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity

/**
 * A song's add to playlist lists the user's playlists; the one picked gets the song in the slot its category fits,
 * or, when a song holds that slot, in its place once the user agrees; a playlist created from the list gets it too.
 */
@RunWith(RobolectricTestRunner::class)
class AddToPlaylistTest : StandInTest() {

    @Test
    fun aSongIsAddedToThePickedPlaylist() {
        // The title chooses which row's options open, so it decides which song the picker carries.
        val picker = openPickerFor("Noche Caliente")
        pick(picker, "Cool-down")
        // Only the text from the first "Cool-down" onward is searched, so a "102" that appears
        // earlier in the state does not count, but one in any later playlist would.
        val added = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com").let { it.substring(it.indexOf("Cool-down")).contains("\"102\"") } }
        // Both conditions must hold at once, so the picker must finish only after the server
        // change is visible. This wait passes 10 where most waits use the default.
        awaitOnMainLooper(10) { added() && picker.isFinishing }
        // Each condition is re-checked alone after the wait, so a failure shows which of the two
        // did not happen.
        assertTrue(added())
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aSongForATakenSlotReplacesItsSongOnceConfirmed() {
        val picker = openPickerFor("Ritmo Total")
        pick(picker, "Monday class")
        // A taken slot makes the pick open AddToPlaylistDialog rather than finish, and its view
        // must exist before requireView is used on it.
        awaitOnMainLooper { allFragments(picker.supportFragmentManager).any { it is AddToPlaylistDialog && it.view != null } }
        val dialog = allFragments(picker.supportFragmentManager).first { it is AddToPlaylistDialog }
        // This slices the state between "Monday class" and "Cool-down". If "Cool-down" is missing,
        // substringBefore keeps the whole rest of the text, which would take in later playlists.
        val mondayClass = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com").substringAfter("Monday class").substringBefore("Cool-down") }
        // This precondition shows "101" present and "103" absent before confirming, so the later
        // swap can only come from the click.
        assertTrue(mondayClass().contains("\"101\"") && !mondayClass().contains("\"103\""))
        dialog.requireView().findViewById<View>(R.id.base_dialog_right_btn).performClick()
        // The replacement must both add "103" and drop "101"; an append alone would not pass.
        val replaced = { mondayClass().let { it.contains("\"103\"") && !it.contains("\"101\"") } }
        awaitOnMainLooper(10) { replaced() && picker.isFinishing }
        assertTrue(replaced())
    }

    @Test
    fun aPlaylistCreatedFromThePickerGetsTheSong() {
        val picker = openPickerFor("Noche Caliente")
        // The panel button appears only after the picker's content has loaded.
        awaitOnMainLooper { picker.findViewById<View?>(R.id.panel_button) != null }
        picker.findViewById<View>(R.id.panel_button).performClick()
        // awaitStarted returns the Intent the picker started, so the form is built with the same
        // extras.
        val request = picker.awaitStarted(ModifyPlaylistActivity::class.java)
        // Activities built one by one with Robolectric are not linked, so the form's result is not
        // delivered to the picker automatically.
        val form = Robolectric.buildActivity(ModifyPlaylistActivity::class.java, request).setup().get()
        awaitOnMainLooper { form.findViewById<View?>(R.id.playlist_name_et) != null }
        form.findViewById<EditText>(R.id.playlist_name_et).setText("Friday class")
        form.findViewById<View>(R.id.playlist_name_ok).performClick()
        awaitOnMainLooper(10) { form.isFinishing }
        // The form's result code and Intent are handed to the picker by hand, which lets it add
        // the song to the new playlist.
        shadowOf(picker).receiveResult(request, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // The contains check comes first, so indexOf never returns -1 here and substring does not
        // throw.
        val added = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com").let { it.contains("Friday class") && it.substring(it.indexOf("Friday class")).contains("\"102\"") } }
        awaitOnMainLooper(10) { added() && picker.isFinishing }
        assertTrue(added())
    }

    /** All songs, the song [title]'s options and their add to playlist: the playlist picker. */
    private fun openPickerFor(title: String): AddToPlaylistActivity {
        // The song's options fragment is hosted by the main activity, which also starts the
        // picker.
        val main = openMainScreenLoggedIn()
        val list = main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view)
        // The list scrolls half its height before the row is looked up by title.
        list.scrollBy(0, list.height / 2)
        list.songRow(title).findViewById<View>(R.id.view_image).performClick()
        // The sheet is added asynchronously; its view is needed before the add-to-playlist row can
        // be clicked.
        awaitOnMainLooper { main.supportFragmentManager.fragments.any { it is MiroRixFragment && it.view != null } }
        // last picks the most recently added options fragment if more than one is present.
        main.supportFragmentManager.fragments.last { it is MiroRixFragment }.requireView()
            .findViewById<View>(R.id.track_bs_add_to_playlist).performClick()
        // The Intent the main screen started becomes the picker's launch Intent, so the picker
        // knows the song.
        return Robolectric.buildActivity(AddToPlaylistActivity::class.java, main.awaitStarted(AddToPlaylistActivity::class.java)).setup().get()
    }

    private fun pick(picker: AddToPlaylistActivity, playlist: String) {
        awaitOnMainLooper { picker.showsText(playlist) }
        picker.clickableRow(playlist).performClick()
    }
}
