/*
 * Lets the app's casting code run on the JVM by standing in for the cast framework and a Cast
 * device. ShadowCastContext builds a real CastContext through its shadowed five-argument
 * constructor, using the manifest's options provider. It gives that context a SessionManager whose
 * shadow keeps the app's listeners and at most one current CastSession. connect() selects the
 * device's media route, adding CastRouteProvider if the route is missing. It then starts a
 * session, firing onSessionStarting before the state turns connected and onSessionStarted after;
 * end() unselects the route and walks the state down through ending and ended. Each CastSession
 * makes one RemoteMediaClient on first request. That client's shadow holds the queue and a
 * clock-based position, posts status and progress callbacks on the main looper, and answers every
 * command at once with success.
 */
package zumba.com.syncplay

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.content.IntentFilter
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider
import androidx.mediarouter.media.MediaRouteProviderDescriptor
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Status
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

/**
 * The host's part that Robolectric leaves out: Google Play services' cast module (the framework's CastContext loads it
 * from Play services, which this host has not) and a Cast device on the network. The app's options provider is read
 * from the manifest as the framework reads it; the session manager tells the app's listeners of a session that
 * [ShadowCastContext.connect] starts (as the cast dialog would, which first selects the device's media route) and that
 * ends when the app or [ShadowCastContext.disconnect] ends it (its route unselected); the device plays what the app's remote media client loads on it (its queue, position, play/pause and seeks)
 * and reports its status in the receiver's own JSON form. Registered in robolectric.properties.
 */
@Implements(CastContext::class)
class ShadowCastContext {
    /**
     * Set by getSharedInstance right after construction, because the shadowed constructor skips
     * the real body; every getter below reads these.
     */
    lateinit var opts: CastOptions
    lateinit var manager: SessionManager

    /**
     * Replaces the real constructor body, which is skipped entirely; nothing is kept here.
     */
    @Suppress("UNUSED_PARAMETER")
    @Implementation
    protected fun __constructor__(context: Context, options: CastOptions, providers: List<*>?,
        a: com.google.android.gms.internal.cast.zzbf?, b: com.google.android.gms.cast.internal.zzn?) {
    }

    @Implementation
    fun getSessionManager(): SessionManager = manager

    @Implementation
    fun getCastOptions(): CastOptions = opts

    /**
     * Built from the receiver app id alone, with the same Cast category that CastRouteProvider's
     * filter carries, so the device's route matches it.
     */
    @Implementation
    fun getMergedSelector(): MediaRouteSelector = MediaRouteSelector.Builder()
        .addControlCategory(CastMediaControlIntent.categoryForCast(opts.receiverApplicationId)).build()

    /**
     * Only CONNECTED or NOT_CONNECTED is ever reported; there is no connecting state.
     */
    @Implementation
    fun getCastState(): Int = if (sessions().current?.isConnected == true) CastState.CONNECTED else CastState.NOT_CONNECTED

    /**
     * The manager is set in getSharedInstance; calling this earlier throws for the unset lateinit.
     */
    private fun sessions(): ShadowCastSessionManager = Shadow.extract(manager)

    companion object {
        // One context per application object: it is reused while the same app asks and replaced
        // when a new test's app does.
        private var shared: CastContext? = null
        private var sharedApp: Context? = null

        /** As the framework: the options come from the provider the manifest names; no provider, no context. */
        @JvmStatic
        @Implementation
        fun getSharedInstance(context: Context): CastContext {
            val app = context.applicationContext
            // Each test's app has its own cast context, and media3's Cast (CastPlayer's) does not keep an earlier app's.
            shared?.takeIf { sharedApp === app }?.let { return it }
            ReflectionHelpers.setStaticField(androidx.media3.cast.Cast::class.java, "singletonInstance", null)
            // metaData is null when the manifest has no meta-data; both that case and a missing
            // key end in the IllegalStateException.
            val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
            val providerName = metaData?.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY)
                ?: throw IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME.")
            // The provider is made by reflection through its no-argument constructor, so it must
            // have one.
            val options = (Class.forName(providerName).getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(app)
            CastMediaControlIntent.categoryForCast(options.receiverApplicationId)
            // The five-parameter constructor is the one shadowed above; it is made accessible
            // before the call.
            val constructor = CastContext::class.java.declaredConstructors.first { it.parameterTypes.size == 5 }
            constructor.isAccessible = true
            // The empty list and the two nulls reach only the shadowed constructor, which ignores
            // them.
            val castContext = constructor.newInstance(app, options, emptyList<Any>(), null, null) as CastContext
            val shadow: ShadowCastContext = Shadow.extract(castContext)
            shadow.opts = options
            // The SessionManager is made by reflection with a null first argument; all of its
            // behaviour comes from ShadowCastSessionManager, which needs the app context set next.
            shadow.manager = SessionManager::class.java.getConstructor(com.google.android.gms.cast.framework.zzay::class.java, Context::class.java).newInstance(null, app) as SessionManager
            Shadow.extract<ShadowCastSessionManager>(shadow.manager).context = app
            shared = castContext
            sharedApp = app
            return castContext
        }

        /** A Cast device named [deviceName] is picked in the cast dialog: its session starts. */
        fun connect(deviceName: String = "Living Room TV") {
            // Goes through getSharedInstance, so the first connect builds the context if the app
            // has not yet asked for it.
            val manager: ShadowCastSessionManager = Shadow.extract(getSharedInstance(org.robolectric.RuntimeEnvironment.getApplication()).sessionManager)
            manager.start(deviceName)
        }

        /** The device drops the session (switched off, or another sender took it). */
        fun disconnect() {
            // Does nothing before a context exists; passing false leaves the device's player as it
            // is, unlike the app ending with stopCasting true.
            shared?.let { Shadow.extract<ShadowCastSessionManager>(it.sessionManager).end(false) }
        }

        /** The media the device plays now, and where it is in it (ms). */
        fun playing(): Pair<String, Long>? {
            // Null when no session is current or nothing is loaded on the device.
            val session = shared?.sessionManager?.currentCastSession ?: return null
            val device: ShadowRemoteMediaClient = Shadow.extract(session.remoteMediaClient)
            val item = device.currentItem() ?: return null
            // Pairs the contentId the app loaded with the clock-based position, so a media played
            // from 2000 ms for 5000 ms at rate 1 gives 7000.
            return item.media!!.contentId to device.position()
        }

        // Run by Robolectric between tests; with shared cleared, the next getSharedInstance builds
        // a new context.
        @JvmStatic
        @Resetter
        fun reset() {
            shared = null
        }
    }
}

/**
 * Keeps the app's session listeners, each with the session type it asked for, and at most one
 * current session.
 */
@Implements(SessionManager::class)
class ShadowCastSessionManager {
    lateinit var context: Context
    /**
     * Events reach only the listeners whose registered class the current session is an instance
     * of.
     */
    private val listeners = ArrayList<Pair<SessionManagerListener<Session>, Class<*>>>()
    var current: CastSession? = null

    @Suppress("UNCHECKED_CAST")
    @Implementation
    fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
        // The unchecked cast lets typed listeners share one list; the type kept beside each one
        // decides in each() what it receives.
        listeners.add(listener as SessionManagerListener<Session> to type)
    }

    @Implementation
    fun addSessionManagerListener(listener: SessionManagerListener<Session>) {
        // The untyped form registers for Session, so it hears every session.
        listeners.add(listener to Session::class.java)
    }

    @Implementation
    fun <T : Session> removeSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
        // Matched by identity only, so every registration of that listener goes, whatever its
        // type.
        listeners.removeAll { it.first === listener }
    }

    @Implementation
    fun removeSessionManagerListener(listener: SessionManagerListener<Session>) {
        listeners.removeAll { it.first === listener }
    }

    @Implementation
    fun getCurrentSession(): Session? = current

    @Implementation
    fun getCurrentCastSession(): CastSession? = current

    /**
     * The app ending the session takes the same path as disconnect, with its own stopCasting.
     */
    @Implementation
    fun endCurrentSession(stopCasting: Boolean) = end(stopCasting)

    private fun each(event: (SessionManagerListener<Session>, Session) -> Unit) {
        val session = current ?: return
        // Iterates a copy so that a listener may add or remove listeners while it is being called.
        listeners.toList().filter { it.second.isInstance(session) }.forEach { event(it.first, session) }
    }

    fun start(deviceName: String) {
        val castContext = CastContext.getSharedInstance(context)
        // The id comes from uptime in milliseconds, for example session-12345, and is reported to
        // onSessionStarted.
        val sessionId = "session-" + SystemClock.uptimeMillis()
        // A real CastSession whose constructor is shadowed; the two trailing nulls are ignored.
        val session = CastSession(context, CastMediaControlIntent.categoryForCast(castContext.castOptions.receiverApplicationId),
            sessionId, castContext.castOptions, null, null)
        Shadow.extract<ShadowCastSession>(session).deviceName = deviceName
        // As in the cast dialog: the device's route (published by the framework's route provider) is selected first.
        val router = MediaRouter.getInstance(context)
        // The provider is added only the first time a device of this name connects; later connects
        // reuse its route.
        if (router.routes.none { it.name == deviceName }) router.addProvider(CastRouteProvider(context, deviceName,
            CastMediaControlIntent.categoryForCast(castContext.castOptions.receiverApplicationId)))
        router.routes.first { it.name == deviceName }.select()
        // Set before the callbacks, so each() finds the session and the app can already read it as
        // current in onSessionStarting.
        current = session
        each { listener, it -> listener.onSessionStarting(it) }
        // The session turns connected only between the two callbacks, so isConnected is still
        // false during onSessionStarting.
        Shadow.extract<ShadowSession>(session).state = ShadowSession.CONNECTED
        each { listener, it -> listener.onSessionStarted(it, sessionId) }
    }

    fun end(stopCasting: Boolean) {
        // Ending with no current session does nothing.
        val session = current ?: return
        val state = Shadow.extract<ShadowSession>(session)
        // The route is unselected before any listener hears of the ending.
        MediaRouter.getInstance(context).unselect(MediaRouter.UNSELECT_REASON_STOPPED)
        state.state = ShadowSession.DISCONNECTING
        each { listener, it -> listener.onSessionEnding(it) }
        // Only with stopCasting does the device's player go idle at 0 ms and post its status
        // callbacks.
        if (stopCasting) Shadow.extract<ShadowRemoteMediaClient>(session.remoteMediaClient!!).stop()
        state.state = ShadowSession.DISCONNECTED
        // Ended is reported with 0 as its error.
        each { listener, it -> listener.onSessionEnded(it, 0) }
        // Cleared last, so listeners still see the session as current during both callbacks.
        current = null
    }
}

/** The cast framework's media route provider: it publishes the Cast device's route, which takes cast control requests. */
class CastRouteProvider(context: Context, name: String, category: String) : MediaRouteProvider(context) {
    init {
        // Publishes one remote-playback route whose id and name are both the device name and whose
        // filter holds the Cast category, so the merged selector matches it.
        descriptor = MediaRouteProviderDescriptor.Builder().addRoute(MediaRouteDescriptor.Builder(name, name)
            .addControlFilter(IntentFilter().apply { addCategory(category) })
            .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE).build()).build()
    }

    /**
     * The controller does nothing; selecting the route needs only that one exists.
     */
    override fun onCreateRouteController(routeId: String) = object : RouteController() {}
}

/**
 * Keeps a session's state as one of three constants; connecting, resuming and suspended are never
 * reported.
 */
@Implements(Session::class)
open class ShadowSession {
    /**
     * Starts disconnected; only ShadowCastSessionManager moves it.
     */
    var state = DISCONNECTED
    private lateinit var sessionId: String

    @Suppress("UNUSED_PARAMETER")
    @Implementation
    protected fun __constructor__(context: Context, category: String, sessionId: String) {
        // The session id is the only value kept, and getSessionId returns it.
        this.sessionId = sessionId
    }

    @Implementation
    fun getSessionId(): String = sessionId

    @Implementation
    fun isConnected(): Boolean = state == CONNECTED

    @Implementation
    fun isConnecting(): Boolean = false

    @Implementation
    fun isDisconnecting(): Boolean = state == DISCONNECTING

    @Implementation
    fun isDisconnected(): Boolean = state == DISCONNECTED

    @Implementation
    fun isResuming(): Boolean = false

    @Implementation
    fun isSuspended(): Boolean = false

    companion object {
        const val CONNECTED = 1
        const val DISCONNECTING = 2
        const val DISCONNECTED = 3
    }
}

/**
 * Adds the device name, one RemoteMediaClient kept once made, and local volume and mute values.
 */
@Implements(CastSession::class)
class ShadowCastSession : ShadowSession() {
    var deviceName = ""
    private var client: RemoteMediaClient? = null
    private var volume = 1.0
    private var muted = false

    /**
     * The real constructor body is skipped and nothing is stored here.
     */
    @Suppress("UNUSED_PARAMETER")
    @Implementation
    protected fun __constructor__(context: Context, category: String, sessionId: String, options: CastOptions,
        a: com.google.android.gms.internal.cast.zzbf?, b: com.google.android.gms.cast.framework.media.internal.zzu?) {
    }

    /**
     * Made on the first request and kept, so the app and ShadowCastContext.playing reach the same
     * client and its state.
     */
    @Implementation
    fun getRemoteMediaClient(): RemoteMediaClient =
        client ?: RemoteMediaClient::class.java.getConstructor(com.google.android.gms.cast.internal.zzar::class.java).newInstance(null).let { it as RemoteMediaClient }.also { client = it }

    /**
     * Cast listeners are accepted and dropped; the device sends no Cast callbacks.
     */
    @Implementation
    fun addCastListener(listener: com.google.android.gms.cast.Cast.Listener) {}

    @Implementation
    fun removeCastListener(listener: com.google.android.gms.cast.Cast.Listener) {}

    @Implementation
    fun getVolume(): Double = volume

    /**
     * Volume and mute only hand back what the app last set.
     */
    @Implementation
    fun setVolume(volume: Double) {
        this.volume = volume
    }

    @Implementation
    fun isMute(): Boolean = muted

    @Implementation
    fun setMute(mute: Boolean) {
        muted = mute
    }
}

/** The device's media player, as the app's remote media client sees it. */
@Implements(RemoteMediaClient::class)
class ShadowRemoteMediaClient {
    /**
     * Status and progress callbacks run on the main looper, so tests see them when that looper
     * runs.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val callbacks = ArrayList<RemoteMediaClient.Callback>()
    private val progressListeners = ArrayList<RemoteMediaClient.ProgressListener>()
    /**
     * The loaded queue; each item is given a new id when loaded.
     */
    private var items = ArrayList<MediaQueueItem>()
    /**
     * Item ids keep counting across loads: a first load of three items gives 1, 2, 3, and a second
     * load of two gives 4, 5.
     */
    private var nextItemId = 1
    /**
     * 0 matches no item, so nothing is current until the first load.
     */
    private var currentItemId = 0
    private var playerState = MediaStatus.PLAYER_STATE_IDLE
    /**
     * The position is kept as a base plus the uptime when it was taken; while playing, position()
     * adds the elapsed time times the rate.
     */
    private var positionMs = 0L
    private var since = 0L
    private var rate = 1.0
    /**
     * Made by getMediaQueue on first use; load notifies it only once it exists.
     */
    private var queue: MediaQueue? = null

    @Suppress("UNUSED_PARAMETER")
    @Implementation
    protected fun __constructor__(channel: com.google.android.gms.cast.internal.zzar?) {
    }

    /**
     * Null when nothing is loaded.
     */
    fun currentItem(): MediaQueueItem? = items.firstOrNull { it.itemId == currentItemId }

    fun position(): Long {
        // A missing or 0 streamDuration counts as unknown length, so the position is not capped.
        val duration = currentItem()?.media?.streamDuration ?: 0L
        val position = if (playerState == MediaStatus.PLAYER_STATE_PLAYING)
            // Paused at 2000 ms, played at uptime 10,000 and read at 13,000 with rate 1.5, this
            // gives 2000 + 3000 × 1.5 = 6500.
            positionMs + ((SystemClock.uptimeMillis() - since) * rate).toLong() else positionMs
        // Capped at the duration: 6500 with a 5000 ms stream reads as 5000, while the state stays
        // PLAYING.
        return if (duration > 0) minOf(position, duration) else position
    }

    /**
     * The default reads position() before the base moves, so a pure state change keeps the current
     * position.
     */
    private fun moveTo(state: Int, position: Long = position()) {
        positionMs = position
        since = SystemClock.uptimeMillis()
        playerState = state
        // Posted rather than called, so the callbacks arrive after the command returns; a copy of
        // the list is iterated.
        handler.post { callbacks.toList().forEach { it.onStatusUpdated(); it.onQueueStatusUpdated() } }
        // Reports progress at once and, while playing, every second after that.
        tick()
    }

    private val ticker = Runnable { tick() }

    private fun tick() {
        // Removing the pending tick first keeps at most one tick scheduled, however often moveTo
        // runs.
        handler.removeCallbacks(ticker)
        val duration = currentItem()?.media?.streamDuration ?: 0L
        progressListeners.toList().forEach { it.onProgressUpdated(position(), duration) }
        // Ticking stops by itself once the player leaves PLAYING.
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) handler.postDelayed(ticker, 1000)
    }

    /**
     * Every command succeeds at once, with no media error or custom data.
     */
    private fun done(): PendingResult<RemoteMediaClient.MediaChannelResult> =
        PendingResults.immediatePendingResult<RemoteMediaClient.MediaChannelResult>(object : RemoteMediaClient.MediaChannelResult {
            override fun getStatus() = Status.RESULT_SUCCESS
            override fun getMediaError() = null
            override fun getCustomData() = null
        })

    @Implementation
    fun load(request: MediaLoadRequestData): PendingResult<RemoteMediaClient.MediaChannelResult> {
        val queueData = request.queueData
        // A queue load takes the queue's items; a plain load makes a one-item queue from
        // mediaInfo, which must then be non-null.
        val loaded = queueData?.items ?: listOf(MediaQueueItem.Builder(request.mediaInfo!!).build())
        // Items are rebuilt from their JSON with new ids, replacing any ids the app gave.
        items = ArrayList(loaded.map { MediaQueueItem(it.toJson().put("itemId", nextItemId++)) })
        // startIndex picks the current item, and 0 is used when it is absent.
        currentItemId = items[queueData?.startIndex ?: 0].itemId
        // Negative start times become 0.
        val start = maxOf(request.currentTime, 0L)
        // A null autoplay counts as true; only an explicit false loads paused.
        moveTo(if (request.autoplay != false) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_PAUSED, start)
        // Posted after moveTo's status callbacks, so queue callbacks arrive after them.
        queue?.let { handler.post { Shadow.extract<ShadowMediaQueue>(it).changed() } }
        return done()
    }

    @Implementation
    fun play(): PendingResult<RemoteMediaClient.MediaChannelResult> {
        // play, pause, stop and seek still succeed with no item loaded, without changing anything.
        if (currentItem() != null) moveTo(MediaStatus.PLAYER_STATE_PLAYING)
        return done()
    }

    @Implementation
    fun pause(): PendingResult<RemoteMediaClient.MediaChannelResult> {
        if (currentItem() != null) moveTo(MediaStatus.PLAYER_STATE_PAUSED)
        return done()
    }

    @Implementation
    fun stop(): PendingResult<RemoteMediaClient.MediaChannelResult> {
        // stop goes idle at 0 ms but keeps the queue, so currentItem remains.
        if (currentItem() != null) moveTo(MediaStatus.PLAYER_STATE_IDLE, 0L)
        return done()
    }

    @Implementation
    fun seek(position: Long): PendingResult<RemoteMediaClient.MediaChannelResult> {
        // A seek keeps the player state, so a paused seek stays paused.
        if (currentItem() != null) moveTo(playerState, position)
        return done()
    }

    @Implementation
    fun queueJumpToItem(itemId: Int, position: Long, customData: JSONObject?): PendingResult<RemoteMediaClient.MediaChannelResult> {
        // An unknown item id changes nothing but still succeeds.
        if (items.any { it.itemId == itemId }) {
            currentItemId = itemId
            // A jump from idle pauses on the new item; otherwise playing or paused carries over,
            // and negative positions become 0.
            moveTo(if (playerState == MediaStatus.PLAYER_STATE_IDLE) MediaStatus.PLAYER_STATE_PAUSED else playerState, maxOf(position, 0L))
        }
        return done()
    }

    @Implementation
    fun setPlaybackRate(rate: Double, customData: JSONObject?): PendingResult<RemoteMediaClient.MediaChannelResult> {
        // The elapsed time is banked at the old rate before the rate changes: after playing 4000
        // ms at 1.0 and then setting 2.0, the base is 4000, and 1000 ms later position() gives
        // 6000.
        positionMs = position()
        since = SystemClock.uptimeMillis()
        this.rate = rate
        // Re-bases at the same position and notifies listeners as any state change does.
        moveTo(playerState)
        return done()
    }

    /**
     * Volume, repeat mode and track changes are accepted and ignored.
     */
    @Implementation
    fun setStreamVolume(volume: Double): PendingResult<RemoteMediaClient.MediaChannelResult> = done()

    @Implementation
    fun queueSetRepeatMode(mode: Int, customData: JSONObject?): PendingResult<RemoteMediaClient.MediaChannelResult> = done()

    @Implementation
    fun setActiveMediaTracks(ids: LongArray): PendingResult<RemoteMediaClient.MediaChannelResult> = done()

    @Implementation
    fun getMediaStatus(): MediaStatus? {
        // There is no status without a loaded item.
        val item = currentItem() ?: return null
        val json = JSONObject()
            .put("mediaSessionId", 1)
            .put("playbackRate", rate)
            .put("playerState", when (playerState) {
                MediaStatus.PLAYER_STATE_PLAYING -> "PLAYING"
                MediaStatus.PLAYER_STATE_PAUSED -> "PAUSED"
                else -> "IDLE"
            })
            .put("currentTime", position() / 1000.0)
            .put("supportedMediaCommands", MediaStatus.COMMAND_PAUSE or MediaStatus.COMMAND_SEEK or
                MediaStatus.COMMAND_QUEUE_NEXT or MediaStatus.COMMAND_QUEUE_PREVIOUS or MediaStatus.COMMAND_PLAYBACK_RATE)
            .put("volume", JSONObject().put("level", 1.0).put("muted", false))
            .put("media", item.toJson().getJSONObject("media"))
            .put("currentItemId", item.itemId)
            .put("repeatMode", "REPEAT_OFF")
            .put("items", JSONArray(items.map { it.toJson() }))
        // Idle is always reported with reason FINISHED, including after stop.
        if (playerState == MediaStatus.PLAYER_STATE_IDLE) json.put("idleReason", "FINISHED")
        return MediaStatus(json)
    }

    @Implementation
    fun getCurrentItem(): MediaQueueItem? = currentItem()

    @Implementation
    fun getMediaInfo(): MediaInfo? = currentItem()?.media

    @Implementation
    fun getApproximateStreamPosition(): Long = position()

    @Implementation
    fun getStreamDuration(): Long = currentItem()?.media?.streamDuration ?: 0L

    @Implementation
    fun getPlayerState(): Int = playerState

    @Implementation
    fun isPaused(): Boolean = playerState == MediaStatus.PLAYER_STATE_PAUSED

    @Implementation
    fun isPlaying(): Boolean = playerState == MediaStatus.PLAYER_STATE_PLAYING

    @Implementation
    fun hasMediaSession(): Boolean = currentItem() != null

    @Implementation
    fun registerCallback(callback: RemoteMediaClient.Callback) {
        callbacks.add(callback)
    }

    @Implementation
    fun unregisterCallback(callback: RemoteMediaClient.Callback) {
        callbacks.remove(callback)
    }

    /**
     * periodMs is ignored; progress comes every second while playing.
     */
    @Implementation
    fun addProgressListener(listener: RemoteMediaClient.ProgressListener, periodMs: Long): Boolean {
        progressListeners.add(listener)
        return true
    }

    @Implementation
    fun removeProgressListener(listener: RemoteMediaClient.ProgressListener) {
        progressListeners.remove(listener)
    }

    @Implementation
    fun getMediaQueue(): MediaQueue = queue ?: MediaQueue::class.java.declaredConstructors.first { it.parameterTypes.size == 3 }
        .also { it.isAccessible = true }.newInstance(null, 20, 20).let { it as MediaQueue }
        .also { Shadow.extract<ShadowMediaQueue>(it).client = this; queue = it }

    /**
     * Ids in queue order, for example 4, 5 after a second load of two items.
     */
    fun itemIds(): IntArray = items.map { it.itemId }.toIntArray()
}

/**
 * Takes its item ids from the linked client and passes change notices on to the app's callbacks.
 */
@Implements(MediaQueue::class)
class ShadowMediaQueue {
    var client: ShadowRemoteMediaClient? = null
    private val callbacks = ArrayList<MediaQueue.Callback>()

    @Suppress("UNUSED_PARAMETER")
    @Implementation
    protected fun __constructor__(remoteMediaClient: RemoteMediaClient?, capacity: Int, fetchCount: Int) {
    }

    /**
     * Empty until it is linked to a client.
     */
    @Implementation
    fun getItemIds(): IntArray = client?.itemIds() ?: IntArray(0)

    @Implementation
    fun registerCallback(callback: MediaQueue.Callback) {
        callbacks.add(callback)
    }

    @Implementation
    fun unregisterCallback(callback: MediaQueue.Callback) {
        callbacks.remove(callback)
    }

    /**
     * Called from load through a posted runnable; a copy of the list is iterated.
     */
    fun changed() = callbacks.toList().forEach { it.mediaQueueChanged() }
}
