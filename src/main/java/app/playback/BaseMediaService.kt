/*
 * Runs a media3 session service that hands its mediaSession to every controller and ties wake and
 * Wi-Fi locks and Rx subscriptions to that session's release. Subclasses set sessionHolder,
 * notificationConfig, featuresManager and logger in initializeComponents, which onCreate calls
 * before it subscribes to the holder's session streams. Those subscriptions keep
 * foregroundRequired in step with whether the current session plays, and onUpdateNotification adds
 * that to media3's own foreground request. When no session is current, onStartCommand posts a
 * placeholder foreground notification on Android O and above and stops the service one second
 * later unless a session has appeared by then. MediaCallback sends transport commands to the
 * current session's playerStatus and falls back to the wrapped player.
 */
package app.playback

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.KeyEvent
import androidx.core.app.NotificationCompat
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.audiosession.MediaActionFunction
import app.audiosession.PlayerActionHandler
import app.audiosession.SessionActionFunction
import app.audiosession.SessionChangeMapper
import app.playback.EventSource
import app.featureflags.FeatureFlagManager
import app.features.DefaultFeatures
import android.app.NotificationChannel
import app.logging.Logger2
import app.music.ActionFunction2
import app.notification.NotificationConfig
import app.player3.LocalPlaybackSession
import app.player3.MediaSessionHolder
import qualarel.com.zumbacommons.extensions.addTo
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.R
import zumba.com.syncplay.view.main.MainActivity
import zumba.com.syncplay.view.video.VideoPlayerActivity

abstract class BaseMediaService : MediaSessionService() {

    /**
     * Must be assigned in initializeComponents, since onCreate reads it straight after; any
     * earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var sessionHolder: MediaSessionHolder

    /**
     * Returned unchanged from onGetSession; once releaseMediaSession sets it to null, controllers
     * get null.
     */
    var mediaSession: MediaSession? = null

    /**
     * Runs the delayed self-stop on the main thread; onDestroy removes all of its pending
     * callbacks.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the current session's latest playing value, or false when there is no session.
     */
    var foregroundRequired : Boolean = false
    /**
     * Collects every subscription made in onCreate, so releaseMediaSession can cancel them all
     * with one clear().
     */
    val disposables = CompositeSubscription()
    /**
     * Created on first access, with the package name as tag; the isHeld check in releaseLocks can
     * be that first access.
     */
    val wakeLock: PowerManager.WakeLock by lazy {
        (getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            packageName
        )
    }
    val wifiLock: WifiManager.WifiLock by lazy {
        (getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .createWifiLock(WifiManager.WIFI_MODE_FULL, packageName)
    }

    lateinit var notificationConfig: NotificationConfig
    lateinit var featuresManager: FeatureFlagManager
    lateinit var logger: Logger2
    /**
     * When true, MediaCallback offers seek-to-next even if the wrapped player does not.
     */
    var skipCommandEnabled = false

    /**
     * Must set the lateinit fields, because onCreate's subscriptions read them right after this
     * call.
     */
    abstract fun initializeComponents()

    final override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        logMessage("onGetSession ${controllerInfo.packageName} $mediaSession")
        return mediaSession
    }

    final override fun onCreate() {
        super.onCreate()
        // Must come before the subscriptions below, which read sessionHolder.
        initializeComponents()
        logMessage("onCreate")
        // In the first pipeline, switchMap drops the old session's action stream on each session
        // change, and distinctUntilChanged passes only changed values to PlayerActionHandler.
        logMessage("initialize")

        // (MediaSessionService's own stub set-up, under its private lock, that the build had inlined
        // here is done by super.onCreate() above.)

        sessionHolder.sessionChanges
            .switchMap { MediaActionFunction(this, 1)(it) as rx.Observable<*> }
            .distinctUntilChanged()
            .subscribe(PlayerActionHandler(this, 1)::invoke)
            .addTo(disposables)

        // switchMap ensures only the newest session's mapped stream reaches ActionFunction2.
        sessionHolder.sessionChanges
            .switchMap(SessionChangeMapper(1)::invoke)
            .subscribe(ActionFunction2(this, 1)::invoke)
            .addTo(disposables)
        // While the current session plays, every notification update asks for foreground.
        sessionHolder.sessionStream.switchMap(SessionFlowMapper).subscribe { playing -> foregroundRequired = playing }
            .addTo(disposables)

        // Only audio controller sessions pass the filter, so a non-audio update leaves switchMap
        // on the last audio session's playing stream.
        sessionHolder.currentSessionUpdates
            .filter(AudioSessionPredicate)
            .map(AudioSessionCast)
            .switchMap(SessionFlowMapper)
            .subscribe(SessionActionFunction(this, 2)::invoke)
            .addTo(disposables)
    }

    /**
     * Logs the intent, returns early in the flagged cases, and only with no current session posts
     * a notification and schedules a stop.
     */
    final override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // logs is null for a null intent, which the system passes when it restarts a sticky
        // service.
        val logs = intent?.let {
            val ex = it.extras?.keySet()?.joinToString()
            val keyCode = it.extras?.getParcelable<KeyEvent>(Intent.EXTRA_KEY_EVENT)?.keyCode
                ?.let { code -> KeyEvent.keyCodeToString(code) }

            "action: ${it.action}, data: ${it.dataString}, extras: $ex, keyCode: $keyCode"
        }
        val localPlayer = sessionHolder.currentSession
        val media3Session = mediaSession
        logMessage("onStartCommand $logs, " +
            "currentSession: $localPlayer, media3Sessions: $media3Session")


        // With this flag on, a restart with a null intent skips the foreground workaround.
        if(featuresManager.flags.isEnabled(DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_SERVICE_RESTART) &&
            intent == null){
            return START_STICKY
        }
        // False for a null intent and for one with no action, data or extras, such as a bare
        // intent naming only the component.
        val hasData= intent?.let{
            it.action !=null || it.data !=null || it.extras !=null
        } ?: false
        if(featuresManager.flags.isEnabled(DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_SERVICE_RESTART_AND_EMPTY_INTENT) &&
            hasData.not()){
            return START_STICKY
        }

        // With this flag on, a media stop key event returns before any foreground call.
        if (
            featuresManager.flags.isEnabled(DefaultFeatures.PREVENT_FORCE_FOREGROUND_ON_KEY_EVENT_STOP) &&
            intent?.extras?.getParcelable<KeyEvent>(Intent.EXTRA_KEY_EVENT)?.keyCode == KeyEvent.KEYCODE_MEDIA_STOP
        ) {
            return Service.START_STICKY
        }
        // Only this case posts a notification and schedules a stop; with a current session the
        // method just returns START_STICKY.
        if (sessionHolder.currentSession == null){
            // Below API 26 no notification is posted, but the delayed stop is still scheduled.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                // Post a placeholder notification so the service enters the foreground
                logMessage("Force Foreground Workaround")
                val d = notificationConfig
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val default = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Creating a channel with an existing id does not add a second one; this one
                    // has low importance and no badge.
                    val notificationChannel = NotificationChannel(
                        "com.meldetor.strong.syncgo.audio_notification_channel_id",
                        d.title,
                        NotificationManager.IMPORTANCE_LOW
                    )
                    notificationChannel.setShowBadge(false)
                    default.createNotificationChannel(notificationChannel)
                }

                // The channel id must match the one created above, or the notification has no
                // channel on API 26 and above.
                val notificationBuilder = NotificationCompat.Builder(
                    this,
                    "com.meldetor.strong.syncgo.audio_notification_channel_id"
                )

                notificationBuilder.apply {
                    setSmallIcon(R.drawable.custom_notification_icon)
                    // FLAG_IMMUTABLE meets the mutability flag that newer API levels require on
                    // every PendingIntent.
                    setContentIntent(
                        PendingIntent.getActivity(
                            this@BaseMediaService,
                            0,
                            Intent(this@BaseMediaService, MainActivity::class.java),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        ))
                    setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    setContentTitle(d.title)
                }
                // Notification id 400 names this placeholder; another startForeground call with
                // the same id replaces it.
                startForeground(
                    400,
                   notificationBuilder.build()
                )
            }


            logMessage("Scheduling session stop")
            // After 1000 ms the session and locks are released and the service stops, but only if
            // still no session is current.
            handler.postDelayed({
                if (sessionHolder.currentSession == null) {
                    releaseMediaSession()
                    stopSelf()
                }

            }, 1000)
        }
        // START_STICKY asks the system to recreate the service after it is killed, later passing a
        // null intent.
        return Service.START_STICKY
    }
    final override fun onTaskRemoved(rootIntent: Intent?) {
        logMessage("onTaskRemoved")
        // A null mediaSession makes the let give null, and null == true is false, so without the
        // flag the service then keeps running.
        if (
            featuresManager.flags.isEnabled(DefaultFeatures.FINISH_SERVICE_ON_TASK_REMOVE)
            ||
            mediaSession?.let{
                // 1 is the idle playback state
                it.player.playbackState == Player.STATE_IDLE
            } == true
        ) {

            releaseMediaSession()
            stopSelf()
        }

    }

    final override fun onUpdateNotification(
        session: MediaSession,
        startInForegroundRequired: Boolean
    ) {
        // For example, false from media3 with foregroundRequired true passes true, keeping the
        // service in the foreground while the session plays.
        val newStartInForegroundRequired =
            startInForegroundRequired || foregroundRequired
        logMessage(
            "onUpdateNotification | "
                    + "startInForegroundRequired: $startInForegroundRequired, "
                    + "shouldBeInForegroundService: $newStartInForegroundRequired"
        )
        super.onUpdateNotification(session, newStartInForegroundRequired)
    }

    final override fun onDestroy() {
        logMessage("Started onDestroy")
        // Runs before the handler is cleared; a pending stop has no effect once the service is
        // gone.
        releaseMediaSession()
        // (the service stub is released by super.onDestroy() below)
        // This drops the pending delayed stop so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null)
        // Comes last, after the service's own release steps.
        super.onDestroy()
        logMessage("Finished onDestroy")
    }

    /**
     * Tears down the session, then mutes the current session, releases the locks and cancels the
     * onCreate subscriptions, which are not set up again here.
     */
    fun releaseMediaSession() {
        logMessage("release media session")
        mediaSession?.apply {
            // Any exception from release is swallowed so that the remaining steps still run.
            try {
                release()
            } catch (e: Exception) {
                // failures while releasing are ignored
            }
        }
        mediaSession = null
        // Mutes the session rather than stopping it.
        sessionHolder.currentSession?.setMuted(true)
        releaseLocks()
        disposables.clear()
    }
    /**
     * Wraps the player so that controller commands reach the app's current session first.
     */
    inner class MediaCallback(player:
                         Player) : ForwardingPlayer(player) {
        /**
         * Null when no session is current or when its playerStatus is null.
         */
        fun getActiveCallback():
            EventSource? {
            return sessionHolder.currentSession?.let {
                it.playerStatus
            }
        }

        override fun play() {
            logMessage("onPlay")
            // Falls back to the wrapped player when getActiveCallback gives null.
            this.getActiveCallback()?.play() ?: super.play()
        }
        override fun pause() {
            logMessage("onPause")
            this.getActiveCallback()?.pause() ?: super.pause()
        }
        override fun seekToPrevious() {
            logMessage("onSkipToPrevious")
            this.getActiveCallback()?.skipToPrevious() ?: super.seekToPrevious()
        }
        override fun seekToNext() {
            logMessage("onSkipToNext")
            this.getActiveCallback()?.skipToNext() ?: super.seekToNext()
        }
        override fun seekTo(posMs: Long) {
            logMessage("onSeekTo $posMs")
            this.getActiveCallback()?.seekTo(posMs) ?: super.seekTo(posMs)
        }
        /**
         * Stop mutes the current session; the wrapped player stops only when no session is
         * current.
         */
        override fun stop() {
            logMessage("onStop")
            sessionHolder.currentSession?.setMuted(true) ?: super.stop()
        }
        /**
         * For example, with skipCommandEnabled a set lacking seek-to-next gains it, while a set
         * that already has it comes back unchanged.
         */
        override fun getAvailableCommands(): Player.Commands {
            val out = wrappedPlayer.availableCommands
            // 9 is the seek-to-next command
            if(skipCommandEnabled && !out.contains(Player.COMMAND_SEEK_TO_NEXT)) {
                return out.buildUpon().add(Player.COMMAND_SEEK_TO_NEXT).build()
            }
            return out

        }

        /**
         * Seek-to-next is decided by skipCommandEnabled alone; every other command is answered by
         * the wrapped player.
         */
        override fun isCommandAvailable(command: Int): Boolean =
            if(command == 9) skipCommandEnabled
            else wrappedPlayer.isCommandAvailable(command)


    }

    /**
     * Targets VideoPlayerActivity for a LocalPlaybackSession and MainActivity otherwise; with
     * request code 0, the MainActivity case matches the placeholder's intent, and
     * FLAG_UPDATE_CURRENT updates that PendingIntent.
     */
    fun buildContentIntent(): PendingIntent {
        // throws if the config was not set
        val config = notificationConfig
        val mainIntent = if (sessionHolder.currentSession is LocalPlaybackSession) {
            VideoPlayerActivity::class.java
        } else {
            MainActivity::class.java
        }

        return PendingIntent.getActivity(
            this,
            0,
            Intent(this, mainIntent),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun releaseLocks() {
        logMessage("releaseLocks")
        // Checks isHeld first because releasing a lock that is not held throws.
        if (wakeLock.isHeld) {
            wakeLock.release()
        }

        if (wifiLock.isHeld) {
            wifiLock.release()
        }
    }

    /** The request handlers' name for [logMessage]. */
    fun log(message: String) = logMessage(message)

    fun logMessage(message: String) {
        // The instance's hash in hex tells apart lines from different service instances; each
        // message goes to both log and debug.
        val tag = "MediaService@${Integer.toHexString(hashCode())}"
        this.logger.log("$tag: $message")
        this.logger.debug(tag, message)
    }
}
