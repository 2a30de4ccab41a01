/*
 * Android service that keeps the CPU and Wi-Fi awake while music downloads run and connects
 * MusicDownloadManager streams to a DownloadServiceHolder. onCreate takes both locks and
 * subscribes the holder to per-download progress and to the merged playlist id and removal
 * streams. onStartCommand turns a playlist id extra into a foreground start and a request on the
 * manager. onDestroy clears the subscriptions and releases the locks, and task removal or a
 * foreground timeout stops the service. MusicDownloadManager.instance must be set before the
 * service is constructed.
 */
package qualarel.com.zumbacommons.download

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.IBinder
import android.os.PowerManager
import app.music.download.DownloadServiceHolder
import app.music.download.MusicDownloadManager
import foreground.stopForegroundCompat
import streams.BufferedObservable
import io.reactivex.disposables.CompositeDisposable as SubscriptionGroup
import streamutils.addTo

class MusicDownloadService : Service() {

    companion object {
        const val defaultFlags = 0
    }

    /**
     * This runs at construction, so the service throws IllegalStateException if
     * MusicDownloadManager.instance is still null.
     */
    val component = MusicDownloadManager.instance
        ?: throw IllegalStateException("You have to first call init method")
    val downloadController = DownloadServiceHolder(this, component)

    /** The download manager the service runs for ([component]). */
    val musicDownloadManager: MusicDownloadManager
        get() = component
    /**
     * Holds every stream subscription made in onCreate so that onDestroy can drop them together.
     */
    val subscriptions = SubscriptionGroup()

    var wakeLock: PowerManager.WakeLock? = null
    var wifiLock: WifiManager.WifiLock? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        log("onCreate")

        val tag = "${packageName}:MusicServiceLock"

        // Keep CPU on
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag)
        // The timeout is 2 × 3,600,000 ms, which is two hours, so the CPU lock lapses even if
        // onDestroy never runs.
        wakeLock?.acquire(2 * 3600000L)

        // Keep wifi on
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, tag)
        // There is no timeout here, so the Wi-Fi lock stays held until onDestroy releases it.
        wifiLock?.acquire()

        downloadController.manager.downloadProgress
            .subscribe(downloadController::onSingleDownloadCompleted)
            .addTo(subscriptions)

        BufferedObservable.merge(
            downloadController.manager.playlistIds,
            downloadController.manager.playlistRemovals,
        ).subscribe(downloadController::onPlaylistChanged)
            .addTo(subscriptions)
    }

    override fun onDestroy() {
        super.onDestroy()
        log("onDestroy")
        subscriptions.clear()
        // The isHeld check skips a wake lock that has already timed out, since releasing an unheld
        // lock throws.
        wakeLock?.takeIf { it.isHeld }?.release()
        wifiLock?.takeIf { it.isHeld }?.release()
        stopForegroundCompat(this)
    }

    /**
     * Each message goes to the logger twice: once with a prefix and once as debug output under the
     * service tag.
     */
    fun log(string: String) {
        component.logger.log("MusicDownloadService: $string")
        component.logger.debug("MusicDownloadService", string)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The intent is summarised by its extra keys only, not their values.
        log("onStartCommand intent:${intent?.let {
            "Intent { act=${it.action} dat=${it.dataString} extras=${it.extras?.keySet()?.joinToString()} pkg=$packageName }"
        }}, flags:$flags sid:$startId")

        // A missing intent or extra gives -1, so only ids of 0 or more start a download, and a
        // sticky restart with a null intent does nothing.
        val playlistId = intent?.getLongExtra("EXTRA_DOWNLOADING_PLAYLIST_ID", -1) ?: -1L
        if (playlistId > -1) {
            log("startForegroundService")
            startForeground(component.songStore.notificationId(), component.songStore.notification())
            // A requested playlist starts its download in the manager (its playlistRequests stream);
            // the notification shows the progress from there.
            component.playlistRequests.onNext(playlistId)
        }

        // START_STICKY makes the system recreate the service after it is killed.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        log("onTaskRemoved")
        stopForegroundCompat(this)
        stopSelf()
    }

    /**
     * Called when a foreground service type runs past its time limit, and the service leaves the
     * foreground and stops itself.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        log("onTimeout sid:$startId")
        stopForegroundCompat(this)
        stopSelf()
    }
}
