package zumba.com.syncplay

import android.view.View
import android.widget.EditText
import app.cache.callbacks.EditPlaylistFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import playlists.PlaylistsFragment
import zumba.com.syncplay.view.playlist.create.ModifyPlaylistActivity

/**
 * The PLAYLISTS tab lists the user's playlists; its new-playlist button opens the name form, which refuses
 * an empty name and creates a named playlist (then opens its editor); the list follows the change.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest : StandInTest() {

    @Test
    fun aNamedPlaylistIsCreatedAndListedAndAnEmptyNameIsRefused() {
        // Each wait below is followed by the same condition as an assert, so a failure points at
        // the step whose condition never came true.
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_playlists).performClick()
        // Both names must show before the tab counts as loaded.
        awaitOnMainLooper { main.showsText("Monday class") && main.showsText("Cool-down") }
        assertTrue(main.showsText("Monday class") && main.showsText("Cool-down"))
        val state = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com") }

        // Waited for because findViewById would give null and the performClick after it would
        // throw if the button were not yet in the view tree.
        awaitOnMainLooper { main.findViewById<View?>(R.id.panel_button) != null }
        main.findViewById<View>(R.id.panel_button).performClick()
        // The click only records the started intent in Robolectric, so the test builds
        // ModifyPlaylistActivity from that intent and runs it through setup itself.
        val empty = Robolectric.buildActivity(ModifyPlaylistActivity::class.java, main.awaitStarted(ModifyPlaylistActivity::class.java)).setup().get()
        awaitOnMainLooper { empty.findViewById<View?>(R.id.playlist_name_ok) != null }
        // Confirms with the name field left empty.
        empty.findViewById<View>(R.id.playlist_name_ok).performClick()
        awaitOnMainLooper { empty.isFinishing }
        assertTrue(empty.isFinishing)
        // The same name the second form uses, so this shows the empty confirm created nothing
        // under it.
        assertFalse(state().contains("Tuesday class"))

        awaitOnMainLooper { main.findViewById<View?>(R.id.panel_button) != null }
        main.findViewById<View>(R.id.panel_button).performClick()
        // A fresh activity from the second click's intent; the first one is finishing and is not
        // reused.
        val form = Robolectric.buildActivity(ModifyPlaylistActivity::class.java, main.awaitStarted(ModifyPlaylistActivity::class.java)).setup().get()
        awaitOnMainLooper { form.findViewById<View?>(R.id.playlist_name_et) != null }
        form.findViewById<EditText>(R.id.playlist_name_et).setText("Tuesday class")
        form.findViewById<View>(R.id.playlist_name_ok).performClick()
        // Success here is the editor fragment being added to the form, not the form finishing as
        // in the empty case.
        awaitOnMainLooper { form.supportFragmentManager.fragments.any { it is EditPlaylistFragment } }
        assertTrue(state().contains("Tuesday class"))
        assertTrue(form.supportFragmentManager.fragments.any { it is EditPlaylistFragment })
        awaitOnMainLooper { main.showsText("Tuesday class") }
        assertTrue(main.showsText("Tuesday class"))
    }

    /** A first load that fails (the server is in maintenance) ends the tab's loading: its progress goes. */
    @Test
    fun aFailedFirstLoadHidesTheProgress() {
        // Maintenance goes on only after the main screen is open, so login and start-up happen
        // before it and the tab's first load happens while it is on.
        val main = openMainScreenLoggedIn()
        ApiStandIn.call("POST", "_admin/maintenance?on=true")
        try {
            main.findViewById<View>(R.id.navigation_playlists).performClick()
            // Looked up afresh on each call, because the PlaylistsFragment or its view may not
            // exist yet; either missing gives null, which is never GONE, so the wait keeps going.
            val progress = { allFragments(main.supportFragmentManager).firstOrNull { it is PlaylistsFragment }?.view?.findViewById<View>(R.id.base_progress) }
            awaitOnMainLooper { progress()?.visibility == View.GONE }
            assertEquals(View.GONE, progress()?.visibility)
        } finally {
            ApiStandIn.call("POST", "_admin/maintenance?on=false")
        }
    }
}
