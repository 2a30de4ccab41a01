package zumba.com.syncplay

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.callbacks.EditPlaylistFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.categories.select.SelectCategoryMediaActivity
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity

/**
 * A new playlist's editor shows the template's slots; a slot opens its category as
 * SelectCategoryMediaActivity, whose picked song fills the slot, and the playlist is saved with it.
 */
@RunWith(RobolectricTestRunner::class)
class EditPlaylistTest : StandInTest() {

    @Test
    fun aSlotIsFilledFromItsCategoryAndThePlaylistSaved() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_playlists).performClick()
        awaitOnMainLooper { main.findViewById<View?>(R.id.panel_button) != null }
        main.findViewById<View>(R.id.panel_button).performClick()
        // The form is built from the intent the main screen started, so it gets whatever extras
        // the app put on it.
        val form = Robolectric.buildActivity(ModifyPlaylistActivity::class.java, main.awaitStarted(ModifyPlaylistActivity::class.java)).setup().get()
        awaitOnMainLooper { form.findViewById<View?>(R.id.playlist_name_et) != null }
        form.findViewById<EditText>(R.id.playlist_name_et).setText("Tuesday class")
        form.findViewById<View>(R.id.playlist_name_ok).performClick()
        // The template's slot names only appear after the name is confirmed, so the editor
        // fragment is checked once they do.
        awaitOnMainLooper { form.showsText("Warm-up") && form.showsText("Salsa") }
        assertTrue(form.supportFragmentManager.fragments.any { it is EditPlaylistFragment })

        val slot = ArrayList<View>()
        form.window.decorView.findViewsWithText(slot, "Warm-up", View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also collects views that are not on screen, so the first shown one is
        // taken. The label itself does not take clicks, so the loop climbs its parents to the
        // first clickable one, the slot's container.
        var tap: View = slot.first { it.isShown }
        while (!tap.isClickable) tap = tap.parent as View
        tap.performClick()
        val picker = Robolectric.buildActivity(SelectCategoryMediaActivity::class.java, form.awaitStarted(SelectCategoryMediaActivity::class.java)).setup().get()
        awaitOnMainLooper { picker.showsText("Wake Up Beat") }
        val list = picker.findViewById<RecyclerView>(R.id.category_details_recycler)
        // Only rows the RecyclerView has laid out are its children, so Wake Up Beat must be among
        // them; first throws if no row reads that name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.image_text_text)?.text == "Wake Up Beat" }
        row.findViewById<View>(R.id.swipe_item_thumbnail_frame).performClick()
        // Picking a song finishes the picker, which keeps its result code and intent on its shadow
        // for the hand-back below.
        awaitOnMainLooper { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)

        // The picked song comes back to the editor as the picker's result (request code 2).
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        awaitOnMainLooper { form.showsText("Wake Up Beat") }
        assertTrue(form.showsText("Wake Up Beat"))
        form.findViewById<View>(R.id.edit_playlist_save).performClick()
        // The state is searched as raw text: it must hold the new name and the quoted id "105",
        // Wake Up Beat's song id. The quotes keep 105 inside a longer number from matching.
        val saved = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com").let { it.contains("Tuesday class") && it.contains("\"105\"") } }
        awaitOnMainLooper(10) { saved() }
        assertTrue(saved())
    }
}
