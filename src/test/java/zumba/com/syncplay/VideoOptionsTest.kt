/*
 * Holds two logged-in flows. The first taps the options image of the Sol de Verano routine row on
 * the VIDEOS tab, then the notes entry of the VideoOptionsFragment sheet, and waits until
 * PdfViewerActivity's viewer reports one page. The second taps FAQ in settings and checks that
 * WebViewActivity loads exactly the extra_url it was started with. Robolectric does not launch
 * activities the app starts, so each one is built from the intent recorded by awaitStarted.
 */
package zumba.com.syncplay

import android.view.View
import android.webkit.WebView
import app.videos.options.VideoOptionsFragment
import com.bhuvaneshw.pdf.PdfViewer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.view.webview.PdfViewerActivity
import zumba.com.syncplay.view.webview.WebViewActivity

/** A video's options open its choreography notes, which the PDF viewer downloads and shows; web pages open in the app's web view. */
@RunWith(RobolectricTestRunner::class)
class VideoOptionsTest : StandInTest() {

    @Test
    fun theChoreographyNotesAreDownloadedAndShown() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.navigation_videos).performClick()
        awaitOnMainLooper { main.showsText("Sol de Verano routine") }
        val found = ArrayList<View>()
        main.window.decorView.findViewsWithText(found, "Sol de Verano routine", View.FIND_VIEWS_WITH_TEXT)
        var row: View = found.first { it.isShown }
        // Climbs from the matched title to its swipe_row_frame ancestor, so the options image of
        // that same row is clicked.
        while (row.id != R.id.swipe_row_frame) row = row.parent as View
        row.findViewById<View>(R.id.view_image).performClick()
        // The sheet sits in a child fragment manager, hence allFragments. The wait also needs its
        // notes row shown, not just the fragment added.
        awaitOnMainLooper { allFragments(main.supportFragmentManager).any { it is VideoOptionsFragment && it.view?.findViewById<View>(R.id.video_bs_routine_notes)?.isShown == true } }
        allFragments(main.supportFragmentManager).first { it is VideoOptionsFragment }.requireView()
            .findViewById<View>(R.id.video_bs_routine_notes).performClick()

        // awaitStarted passes over other starts, such as the permission request, and keeps the
        // PdfViewerActivity intent.
        val notes = Robolectric.buildActivity(PdfViewerActivity::class.java, main.awaitStarted(PdfViewerActivity::class.java)).setup().get()
        val viewer = notes.findViewById<PdfViewer>(R.id.pdf_viewer)
        // The wait gets ten seconds, not the default five, because the viewer downloads the file
        // before it can count pages.
        awaitOnMainLooper(10) { viewer.pagesCount > 0 }
        assertEquals(1, viewer.pagesCount)
        assertTrue(notes.showsText("Choreography notes") && notes.showsText("Sol de Verano routine"))
    }

    @Test
    fun aWebPageOpensInTheAppsWebView() {
        val main = openMainScreenLoggedIn()
        main.findViewById<View>(R.id.home_settings_btn).performClick()
        awaitOnMainLooper { main.showsText("Demo") }
        main.findViewById<View>(R.id.settings_faq).performClick()
        val intent = main.awaitStarted(WebViewActivity::class.java)!!
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // firstViewOf finds the WebView anywhere in the decor tree, and its shadow's lastLoadedUrl
        // records what was passed to loadUrl.
        assertEquals(intent.getStringExtra("extra_url"), shadowOf(web.window.decorView.firstViewOf<WebView>()!!).lastLoadedUrl)
        // The !! fails the test if the intent has no URL, and the path check ties the page to the
        // FAQ entry.
        assertTrue(intent.getStringExtra("extra_url")!!.contains("/faq"))
    }
}
