package zumba.com.syncplay

import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import songlist.SongsFragment
import zumba.com.syncplay.view.video.VideoPlayerActivity

/**
 * A played song, then a played video, are recorded in the media_plays table and the plays job is enqueued (online,
 * 20 minutes on); the job, made by the app's worker factory, reports the plays to dcd/music/report_play and
 * dcd/video/report_play (with the video's id) and empties the table.
 * (WorkManager's delay runs on the wall clock, which the test does not move, so the test runs the job itself.)
 */
@RunWith(RobolectricTestRunner::class)
class PlayCountsTest : StandInTest() {

    @Test
    fun aPlayedSongIsRecordedAndReported() {
        val main = openMainScreenLoggedIn()
        val list = main.openAllSongs().findViewById<RecyclerView>(R.id.base_media_list_recycler_view)
        val row = list.songRow("Iron Groove")
        row.findViewById<View>(R.id.swipe_item_thumbnail_frame).performClick()
        val session = (main.supportFragmentManager.fragments.first { it is SongsFragment } as SongsFragment).presenter.audioSession
        awaitOnMainLooper { session.sessionManager.audioPlayer.currentTrack() != null }
        session.playerStatus.pause()

        // The last track of each 6 s is recorded.
        val app = main.application as App
        val job = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("MediaPlaysJobService").get() }
        awaitOnMainLooper(10) { job().any { it.state == WorkInfo.State.ENQUEUED } && rows(app) > 0 }
        assertTrue(rows(app) > 0)
        assertTrue(job().single().constraints.requiredNetworkType == androidx.work.NetworkType.CONNECTED)
        // A video played for a while (the VIDEOS tab's "Basic steps") is recorded too.
        main.findViewById<View>(R.id.navigation_videos).performClick()
        awaitOnMainLooper { main.showsText("Basic steps") }
        main.clickableRow("Basic steps", last = true).performClick()
        Robolectric.buildActivity(VideoPlayerActivity::class.java, main.awaitStarted(VideoPlayerActivity::class.java)).setup()
        awaitOnMainLooper(10) { rows(app, "video") > 0 }
        assertTrue(rows(app, "video") > 0)

        @Suppress("UNCHECKED_CAST")
        val worker = TestListenableWorkerBuilder.from(app, Class.forName("zumba.com.syncplay.analytics.mediaplays.MediaPlaysJobService") as Class<ListenableWorker>)
            .setWorkerFactory(app.workerFactory).build()
        // The work may reach the main thread (this one), so it is awaited with the main looper running.
        val result = worker.startWork()
        awaitOnMainLooper(20) { result.isDone }
        assertTrue(result.isDone)
        assertEquals(ListenableWorker.Result.success(), result.get())
        val plays = ApiStandIn.call("GET", "_admin/plays?username=demo@example.com")
        assertTrue(plays.contains("\"musicId\""))
        assertTrue(plays.contains("\"videoId\":\"204\""))
        assertEquals(0, rows(app))
    }

    private fun rows(app: App, type: String = "%"): Int =
        SQLiteDatabase.openDatabase(app.getDatabasePath("media_plays_db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM media_plays WHERE type LIKE ?", arrayOf(type)).use { it.moveToFirst(); it.getInt(0) }
        }
}
