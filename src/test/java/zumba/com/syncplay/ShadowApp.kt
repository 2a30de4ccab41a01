package zumba.com.syncplay

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.work.impl.WorkManagerImpl
import app.music.download.MusicDownloadManager
import com.tonyodev.fetch2.Fetch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import zumba.com.syncplay.audio.MediaService

/**
 * The host's part that Robolectric leaves out: Android creates the manifest's content providers (FirebaseInitProvider,
 * androidx.startup's InitializationProvider) before Application.onCreate, in their initOrder, and a bound service
 * hands its binder to the client (Robolectric hands null: Firebase Sessions' client then fails on a background thread
 * and Crashlytics ends the process); the app's main process is named after its package (Robolectric's
 * ApplicationInfo names none, and WorkManager then takes this for a secondary process and runs no work); each
 * test's app starts in a new process, so WorkManager's process-wide instance, media3's registry of media sessions
 * the media router, the music download manager with its downloader and the Firebase Auth and Realtime Database
 * listeners are not an earlier app's; a media controller that binds the app's media session service (MediaService) gets its binder; the device
 * has its Android id (Robolectric's settings have none). This shadow does these, then runs App's own onCreate. Registered for every test in
 * robolectric.properties.
 */
@Implements(App::class)
class ShadowApp : ShadowApplication() {
    @RealObject
    lateinit var app: App

    @Implementation
    fun onCreate() {
        app.applicationInfo.processName = app.packageName
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        for (instance in listOf("sDelegatedInstance", "sDefaultInstance")) {
            ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, instance, null)
        }
        ReflectionHelpers.getStaticField<HashMap<*, *>>(MediaSession::class.java, "SESSION_ID_TO_SESSION_MAP").clear()
        ReflectionHelpers.setStaticField(androidx.mediarouter.media.MediaRouter::class.java, "sGlobal", null)
        MusicDownloadManager.initialized.set(false)
        MusicDownloadManager.instance = null
        ReflectionHelpers.getField<HashMap<*, *>>(Fetch.Impl, "instances").clear()
        ReflectionHelpers.getField<MutableList<*>>(com.google.firebase.database.FirebaseDatabase.getInstance(), "listeners").clear()
        ReflectionHelpers.getField<MutableList<*>>(com.google.firebase.auth.FirebaseAuth.getInstance(), "listeners").clear()
        val sessions = ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService")
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(sessions.className) as Class<Service>).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(sessions, service.onBind(Intent().setComponent(sessions)))
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (provider in providers.sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(provider.name) as Class<android.content.ContentProvider>, provider.authority)
        }
        reflector(AppReflector::class.java, app).onCreate()
        // The media session service a media controller binds to (created as Android would on the first bind).
        val media = ComponentName(app, MediaService::class.java)
        val mediaService = Robolectric.buildService(MediaService::class.java).create().get()
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(media)
        shadowOf(app).setComponentNameAndServiceForBindService(media, mediaService.onBind(bind))
    }

    companion object {
        /** This device's Android id (Settings.Secure.ANDROID_ID). */
        const val DEVICE_ID = "5f2a9c3e1b7d4086"
    }

    @ForType(App::class)
    interface AppReflector {
        @Direct
        fun onCreate()
    }
}
