package qualarel.com.zumbacommons.download

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.IBinder
import android.os.PowerManager
import app.music.download.DownloadServiceHolder
import app.music.download.MusicDownloadManager
import androidx.core.app.ServiceCompat
import io.reactivex.Observable as BufferedObservable
import io.reactivex.disposables.CompositeDisposable

class MusicDownloadService : Service() {

    companion object {
        const val defaultFlags = 0
    }

    /**
     * Read at construction, so MusicDownloadManager must be initialised before the system creates
     * this service, or creation throws.
     */
    val component = MusicDownloadManager.instance
        ?: throw IllegalStateException("You have to first call init method")
    val downloadController = DownloadServiceHolder(this, component)
    val subscriptions = CompositeDisposable()

    var wakeLock: PowerManager.WakeLock? = null
    var wifiLock: WifiManager.WifiLock? = null

    /**
     * Started-only service; binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        log("onCreate")

        // The same tag is shared by the CPU and wifi locks.
        val tag = "${packageName}:MusicServiceLock"

        // Keep CPU on
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
        // Two-hour timeout (2 × 3,600,000 ms), so the CPU lock ends even if onDestroy never runs.
        wakeLock?.acquire(2 * 3600000L)

        // Keep wifi on
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, tag)
        wifiLock?.acquire()

        subscriptions.add(downloadController.musicDownloadManager.downloadProgress
            .subscribe(downloadController::onSingleDownloadCompleted))

        subscriptions.add(BufferedObservable.merge(
            downloadController.musicDownloadManager.playlistIds,
            downloadController.musicDownloadManager.playlistRemovals,
        ).subscribe(downloadController::onPlaylistChanged))
    }

    override fun onDestroy() {
        super.onDestroy()
        log("onDestroy")
        subscriptions.clear()
        // Released only while held, since the wake lock may already have expired after its
        // timeout.
        wakeLock?.takeIf { it.isHeld }?.release()
        wifiLock?.takeIf { it.isHeld }?.release()
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
    }

    fun log(string: String) {
        component.logger.logBreadcrumb("MusicDownloadService: $string")
        component.logger.logDebug("MusicDownloadService", string)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("onStartCommand intent:${intent?.let {
            "Intent { act=${it.action} dat=${it.dataString} extras=${it.extras?.keySet()?.joinToString()} pkg=$packageName }"
        }}, flags:$flags sid:$startId")

        // Falls back to -1 when the intent or extra is missing, as on a sticky restart with a null
        // intent; then nothing starts.
        val playlistId = intent?.getLongExtra("EXTRA_DOWNLOADING_PLAYLIST_ID", -1) ?: -1L
        if (playlistId > -1) {
            log("startForegroundService")
            // Foreground is entered before the download starts, and only when a playlist id was
            // given.
            startForeground(component.songStore.getNotificationId(), component.songStore.createNotification())
            // A requested playlist starts its download in the manager (its playlistRequests stream);
            // the notification shows the progress from there.
            component.playlistRequests.onNext(playlistId)
        }

        // The system may recreate the service after killing it, passing a null intent.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        log("onTaskRemoved")
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Called when the foreground time limit is reached. The service must stop promptly.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        log("onTimeout sid:$startId")
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        stopSelf()
    }
}
