/*
 * Binds the video player screen to the playback controller. It checks that the player view has its
 * required children, attaches the player and a listener, then wires each control click, seek-bar
 * change and player or presenter stream to a handler, collecting all twenty subscriptions in one
 * group. Player and presenter streams are moved to the main thread with observeOn before they
 * touch views, while timers and the expand debounce run on the computation scheduler.
 * restartOverlayTimer links the parts: play, previous and next clicks feed it, and
 * observeAutoHide's countdown restarts on each event. setControlsVisible refuses to show the
 * overlay while the error view is visible.
 */
package app.ui2

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.mediarouter.app.MediaRouteButton
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.refreshWhen
import qualarel.com.zumbacommons.extensions.toAny
import rx.subjects.PublishSubject as EventSubject
import rx.subscriptions.CompositeSubscription as SubscriptionGroup
import app.progress.ProgressAction
import app.adapters2.ActivityDispatcher
import app.adapters2.ActionDispatcher
import app.adapters2.SelectionDispatcher
import app.adapters2.TipDispatcher
import app.adapters2.ViewPagerDispatcher
import app.tasks.ActionMapper
import app.callbacks.DelegatingAdapter
import app.callbacks2.RemoteCallbackAdapter
import app.playlist.PlaylistHandler
import app.callbacks.TypedDelegatingAdapter
import app.binding.PlayerControlsBinding
import app.binding.PlayerScreenBinding
import app.binding.SeekBarPanelBinding
import app.binding.ViewImageBinding2
import app.cast.RemoteRoutes
import app.dispatch.ActionCallback
import app.imageloading.ImageLoader
import app.cache.functions.subscribe
import app.music.player.PlayerSessionController
import app.player.PlayerUiActions
import app.playlist.ConsumerAdapter
import app.playlist.CompletionAdapter
import app.playlist2.ModalCallbackHandler
import app.playlist2.ScreenCallback
import app.session.ActionFunction
import app.playlist.ui.MultiCaseFunction
import app.search.DispatchFunction1
import app.search.SearchMenuFunction
import app.ui4.clicks2
import app.ui4.setVisible
import app.ui4.userChanges2
import app.music.download.DownloadFunction
import app.music.download.MusicActionFunction
import app.music.download.PlayerActionFunction
import app.view.callbacks.SwitchFunction1
import player.VideoPlaybackController
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers as Schedulers2
import rx.internal.operators.OperatorDebounceWithTime as DebounceOperator2
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import zumba.com.syncplay.R
import zumba.com.syncplay.view.video.VideoPlayerActivity
import zumba.com.syncplay.view.video.VideoPresenter

class VideoControlsPresenter(
    videoSession: VideoPlaybackController,
    val binding: PlayerScreenBinding,
    val presenterPlayer: PlayerStateStreams,
    val mainPresenter: VideoPresenter,
    val activity: VideoPlayerActivity,
    castHelper: PlayerSessionController,
    remoteRoutes: RemoteRoutes,
    val imageLoader: ImageLoader,
) {
    /**
     * Wraps the player view and its artwork image view; it is assigned in init only after all
     * three required children are found.
     */
    val binding2: ViewImageBinding2
    /** The player view's image binding ([binding2]), under the name MultiCaseFunction reads. */
    val overlayBinding: ViewImageBinding2
        get() = binding2
    val controllerOverlay: PlayerControlsBinding
    val seekbarMenu: SeekBarPanelBinding
    /**
     * Each event restarts the auto-hide countdown in observeAutoHide; the play, previous and next
     * clicks emit one.
     */
    val restartOverlayTimer: EventSubject<Unit> = EventSubject.create()
    /**
     * Registered on the player view's player in init, after setPlayer.
     */
    val playerListener: AspectRatioPlayerListener
    /**
     * Holds every subscription made in init, so they can be cancelled as one group.
     */
    val subscriptions: SubscriptionGroup

    /** The error view over the player (tap to retry). */
    val playerErrorView: TextView = binding.playerErrorView
    /** The overlay's play/pause button, and the image shown over the player while casting. */
    val playPauseImage: ImageView = binding.root.findViewById(R.id.video_player_play_pause)
    val chromecastImageOverlay: ImageView = binding.root.findViewById(R.id.video_player_chromecast_image)

    init {
        val videoPlayerView = binding.videoPlayerView
        // The player view must contain these children; the first missing one is reported
        val backgroundContainer: AspectRatioFrameLayout? =
            videoPlayerView.findViewById(androidx.media3.ui.R.id.exo_content_frame)
        if (backgroundContainer == null) {
            throw NullPointerException(
                "Missing required view with ID: ${videoPlayerView.resources.getResourceName(androidx.media3.ui.R.id.exo_content_frame)}"
            )
        }
        val captionsContainer: FrameLayout? =
            videoPlayerView.findViewById(androidx.media3.ui.R.id.exo_overlay)
        if (captionsContainer == null) {
            throw NullPointerException(
                "Missing required view with ID: ${videoPlayerView.resources.getResourceName(androidx.media3.ui.R.id.exo_overlay)}"
            )
        }
        val backgroundImageView: ImageView? =
            videoPlayerView.findViewById(androidx.media3.ui.R.id.exo_artwork)
        if (backgroundImageView == null) {
            throw NullPointerException(
                "Missing required view with ID: ${videoPlayerView.resources.getResourceName(androidx.media3.ui.R.id.exo_artwork)}"
            )
        }
        this.binding2 = ViewImageBinding2(videoPlayerView, backgroundImageView)
        val contentArea = binding.videoPlayerControllerOverlay
        this.controllerOverlay = contentArea
        val seekBinding = controllerOverlay.videoPlayerSeekbarMenu
        this.seekbarMenu = seekBinding
        val castControls = controllerOverlay.videoPlayerMenuExtendedLand
        this.playerListener = AspectRatioPlayerListener(this)
        this.subscriptions = SubscriptionGroup()

        val iconImageView = castControls.videoPlayerCustomCastButtonLand
        // The same flag decides both whether the MediaRouteButton gets the route selector and
        // whether the cast button is enabled, so with no media session the selector is never set.
        val hasCastSession = castHelper.mediaSession != null
        if (hasCastSession) {
            // The cast button wraps a MediaRouteButton as its first child
            (iconImageView.getChildAt(0) as MediaRouteButton).setRouteSelector(remoteRoutes.mediaRouteSelector)
        }
        iconImageView.setCastEnable(hasCastSession)
        setVisible(2, binding.progressBar, true)
        val player = videoSession.player
        val playerInfo = videoSession.playerState
        val controls = videoSession.playerControls

        videoPlayerView.setPlayer(player)
        // 16 ÷ 9 ≈ 1.7777778, so a layout 1600 pixels wide gets 900 pixels of height.
        binding.aspectRatioLayout.setAspectRatio(1.7777778f)
        // The player is read back from the view, whose getter is nullable, so the listener is only
        // added when a player is attached.
        val exoPlayer = videoPlayerView.player
        if (exoPlayer != null) {
            exoPlayer.addListener(playerListener)
        }

        // Play/pause toggles the active player; previous and next move in the video playlist.
        val playButtonClicks = clicks2(contentArea.videoPlayerPlayPause)
            .doOnNext { restartOverlayTimer.onNext(Unit) }
            .subscribe(ViewPagerDispatcher(ActionFunction(videoSession, 5), 9))
        // Like the play/pause click, previous and next each feed restartOverlayTimer, so the
        // overlay stays up for another three idle seconds.
        val pauseButtonClicks = clicks2(contentArea.videoPlayerPrevious)
            .subscribe { controls.skipToPrevious(); restartOverlayTimer.onNext(Unit) }
        val resumeButtonClicks = clicks2(contentArea.videoPlayerNext)
            .subscribe { controls.skipToNext(); restartOverlayTimer.onNext(Unit) }
        val seekBarLengthClicks = clicks2(contentArea.videoPlayerBack)
            .subscribe(CompletionAdapter(DispatchFunction1(this, 3), 7))
        // The first value is the bar's progress at subscription, not a user change.
        val seekBarPositionClicks = seekbarMenu.seekBar.userChanges2()
            .skip(1)
            .subscribe(app.player.CallbackAdapter(SearchMenuFunction(1, videoSession, this), 4))
        // The rewind button and the list's rewind click go back 10 seconds.
        val androidStudioClicks = Observable
            .merge(clicks2(castControls.videoPlayerBack10Land).toAny(), mainPresenter.playClicks)
            .subscribe(ActionMapper(videoSession, 4))
        // Expand clicks and share clicks go through one chain. switchMap keeps only the newest
        // inner stream, false results are dropped, and the lifted operator runs on the computation
        // scheduler with a 5-second window.
        // (Both turn the screen to the other orientation; 5 seconds after the last one the sensor
        // decides again.)
        val androidStudioComplete = Observable
            .merge(clicks2(castControls.videoPlayerExpandViewLand).toAny(), mainPresenter.shareClicks)
            .switchMap(DownloadFunction(this, 2))
            .passIfTrue()
            .lift(DebounceOperator2(5L, TimeUnit.SECONDS, Schedulers.computation()))
            .observeOn(Schedulers2.mainThread())
            .subscribe(DelegatingAdapter(ActionCallback(this, 3), 7))
        // throttleLast passes only the newest volume in each 2-second window: values at 0.1 s, 0.5
        // s and 1.9 s give just the 1.9 s value.
        val volume = playerInfo.volumeStream
            .throttleLast(2L, TimeUnit.SECONDS)
            .observeOn(Schedulers2.mainThread())
            .subscribe(ConsumerAdapter(PlayerUiActions(this, 3), 9))
        // The seek bar follows the playback position, as a percentage of the duration.
        val seekProgress = videoSession.playerProgress
            .observeOn(Schedulers2.mainThread())
            .subscribe { position ->
                val duration = videoSession.videoPlayer.activePlayerHolder.current?.duration ?: 0L
                // The check avoids dividing by zero; position 45000 with duration 180000 gives
                // 45000 × 100 / 180000 = 25. The multiplication is done in Long, so large
                // positions don't overflow Int before the division.
                if (duration > 0L) seekbarMenu.seekBar.progress = (position * 100L / duration).toInt()
            }
        // A second, separate subscription to the same progress stream, feeding another handler.
        val playerState = videoSession.playerProgress
            .observeOn(Schedulers2.mainThread())
            .subscribe(TypedDelegatingAdapter(app.playlist.ActionFunction(this, 4), 7))
        val finished = playerInfo.isPlaybackStream
            .observeOn(Schedulers2.mainThread())
            .subscribe(ActionDispatcher(ScreenCallback(this, 3), 10))
        // isBuffering is shared through replay(1).refCount, so this subscriber, the tap chain and
        // observeAutoHide use one upstream subscription while any of them stays subscribed.
        val playingStatus = presenterPlayer.isBuffering
            .observeOn(Schedulers2.mainThread())
            .subscribe(ActivityDispatcher(ProgressAction(this, 2), 10))
        // Only positive durations that differ from the previous one pass: 0, 180000, 180000,
        // 200000 reaches the handler as 180000, then 200000.
        val seekPosition = playerInfo.changes
            .map { it.duration }
            .filter { it > 0L }
            .distinctUntilChanged()
            .observeOn(Schedulers2.mainThread())
            .subscribe { app.ui2.ActionDispatcher(this, 0).invoke(it) }
        val positionOffset = playerInfo.titleStream
            .observeOn(Schedulers2.mainThread())
            .subscribe(TipDispatcher(SwitchFunction1(this, 3), 7))
        // The title is an empty string when the media mapper returns null.
        val player2 = presenterPlayer.mediaTitle
            .observeOn(Schedulers2.mainThread())
            .subscribe { MultiCaseFunction(this, 3).invoke(it) }
        val album = presenterPlayer.isReady
            .observeOn(Schedulers2.mainThread())
            .subscribe(SelectionDispatcher(app.playlist.ActionDispatcher(this, 4), 7))
        // An error shows the error view (and hides the controls); a new video hides it.
        val cover_img = presenterPlayer.isCasting
            .observeOn(Schedulers2.mainThread())
            .subscribe { hasError ->
                playerErrorView.setVisible(hasError)
                // Hiding goes through setControlsVisible(false), which always hides whatever the
                // error view's state.
                if (hasError) setControlsVisible(false)
            }
        val cover_cardview = clicks2(binding.playerErrorView)
            .subscribe(RemoteCallbackAdapter(MusicActionFunction(this, 2), 4))
        // observeAutoHide shows the controls at once, during init; take(1) lets only its first
        // emission reach the handler, after which the subscription completes.
        val seek_layout = observeAutoHide()
            .take(1)
            .subscribe(ModalCallbackHandler(this, 8))
        // Taps on the player (the overlay's root covers it: the PlayerView takes no taps without its
        // own controller). A tap hides the visible controls while the video plays, else shows them.
        // With LATEST backpressure, only the newest view event is kept when downstream falls
        // behind. Each event is then paired with the latest isBuffering value.
        val tapArea = controllerOverlay.rootLayout
        val position = Observable
            .create({ emitter: Emitter<Unit> ->
                tapArea.setOnClickListener { emitter.onNext(Unit) }
                // Clearing the listener on unsubscribe stops taps from reaching an emitter that
                // nothing reads.
                emitter.setCancellation { tapArea.setOnClickListener(null) }
            }, Emitter.BackpressureMode.LATEST)
            .mapToLatestFrom(presenterPlayer.isBuffering)
            .map { buffering -> !buffering }
            .switchMap { PlayerActionFunction(this, 2).invoke(it) as Observable<*> }
            .subscribe(PlaylistHandler(this, 4))

        // All twenty subscriptions made above go into the group; one left out here would not be
        // cancelled with the rest.
        subscriptions.addAll(
            playButtonClicks,
            pauseButtonClicks,
            resumeButtonClicks,
            seekBarLengthClicks,
            seekBarPositionClicks,
            androidStudioClicks,
            androidStudioComplete,
            volume,
            seekProgress,
            playerState,
            finished,
            playingStatus,
            seekPosition,
            positionOffset,
            player2,
            album,
            cover_img,
            cover_cardview,
            seek_layout,
            position
        )
    }

    /**
     * Loads the image as a square as wide as the window, crop-fitted and blurred.
     */
    fun loadImage(imageUrl: String?, imageView: ImageView) {
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // API 30 and above read the current window bounds; older versions fall back to the
        // deprecated display size. A width of 1080 requests a 1080 × 1080 image.
        val width = if (Build.VERSION.SDK_INT >= 30) windowManager.currentWindowMetrics.bounds.width() else {
            val point = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getSize(point)
            point.x
        }
        imageLoader.setImagePath(imageUrl)
        imageLoader.setSize(width, width)
        val options = imageLoader.options
        options.fitCrop = true
        options.blurRadius = 800
        imageLoader.loadInto(imageView)
    }

    // Shows the controls and emits after three idle seconds; each restartOverlayTimer event restarts the wait
    fun observeAutoHide(): Observable<Any> {
        // This runs when observeAutoHide is called, not when its result is subscribed, so the
        // controls appear before the timer starts.
        setControlsVisible(true)
        // The timer runs on the computation scheduler, so its result is moved to the main thread
        // before the subscriber touches views; the passIfTrue step is given the inverted
        // isBuffering stream.
        return Observable
            .timer(3L, TimeUnit.SECONDS, Schedulers.computation())
            .refreshWhen(restartOverlayTimer)
            .passIfTrue(presenterPlayer.isBuffering.map { !it })
            .observeOn(Schedulers2.mainThread())
            .toAny()
    }

    /** Shows or hides the controls overlay (see [setControlsVisible]). */
    fun setVisible(isVisible: Boolean) {
        setControlsVisible(isVisible)
    }

    /**
     * Hiding always runs; showing is skipped while the error view is visible (visibility 0 is
     * View.VISIBLE). Showing with the error view visible does nothing, while showing with it gone
     * or invisible makes the overlay visible.
     */
    fun setControlsVisible(isVisible: Boolean) {
        val isContinueEnabled = isVisible && binding.playerErrorView.visibility == 0
        if (!isContinueEnabled) {
            val progressLayout = controllerOverlay.videoPlayerControlsOverlay
            setVisible(2, progressLayout, isVisible)
            // Runs on both show and hide, raising the overlay above its siblings in drawing order.
            controllerOverlay.videoPlayerControlsOverlay.bringToFront()
        }
    }
}
