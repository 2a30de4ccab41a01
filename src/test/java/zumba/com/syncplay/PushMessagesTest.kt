package zumba.com.syncplay

import android.app.NotificationManager
import android.os.Bundle
import app.playlist.PlaylistDetailsFragment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zumba.com.syncplay.firebase.messaging.FirebaseMessagingService
import zumba.com.syncplay.view.main.MainActivity

/** A push message shows a notification whose tap opens the main screen on its link; a new FCM token is synced to the server. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest : StandInTest() {

    @Test
    fun aMessagesNotificationOpensItsLinkAndANewTokenIsSynced() {
        openMainScreenLoggedIn()
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()

        service.onNewToken("fcm-token-2")
        val tokens = { ApiStandIn.call("GET", "_admin/state?username=demo@example.com").substringAfter("notificationTokens") }
        awaitOnMainLooper(10) { tokens().contains("fcm-token-2") }
        assertTrue(tokens().contains("fcm-token-2"))

        // As FCM hands a message over: its notification payload and its data.
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New playlist")
            putString("gcm.n.body", "Cool-down is ready")
            putString("deeplink", "syncgo://playlist/user/1007")
        }
        service.onMessageReceived(RemoteMessage(message))
        val app = RuntimeEnvironment.getApplication()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("New playlist", shown.extras.getCharSequence("android.title").toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        awaitOnMainLooper { main.hasFragment<PlaylistDetailsFragment>() }
        assertTrue(main.hasFragment<PlaylistDetailsFragment>())

        // A message a second later gets a notification that carries its own link; a data-only message that is not
        // Iterable's shows nothing.
        awaitOnMainLooper(1) { false }
        message.putString("deeplink", "syncgo://song/105")
        service.onMessageReceived(RemoteMessage(message))
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("deeplink", "syncgo://home") }))
        val links = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .mapNotNull { (shadowOf(it.contentIntent).savedIntent.getSerializableExtra("notification") as Map<*, *>?)?.get("deeplink") }
        assertEquals(setOf("syncgo://playlist/user/1007", "syncgo://song/105"), links.toSet())
    }
}
