package zumba.com.syncplay.view.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.activity.results.ResultSubjects
import app.mediasession.MediaSessionManager
import app.ui.base.BaseActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.PlayerContentBinding
import app.binding.PlayerScreenBinding
import app.video.VideoRepository
import app.videos.options.VideoOptionsFragment
import favorites.VideoFavoritesRepository
import player.playlist.VideoPlayerListFragment
import zumba.com.syncplay.R
import app.cast.RemoteRoutes
import app.cast2.CastManager
import app.handlers.ActionHandlerFunction
import app.handlers.ActivityFunction
import app.imageloading.ImageLoader
import app.music.player.PlayerSessionController
import app.network.status.NetworkStatusManager
import app.player.ui.ScreenTracker
import app.ui2.PlayerStateStreams
import app.ui2.VideoControlsPresenter
import audioplayback.AudioSessionWrapper as AudioSession
import dagger.android.DispatchingAndroidInjector
import player.VideoPlaybackController
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.api.model.Video

/**
 * The video player screen. It is opened with a [VideoData] under the "data" extra and an optional
 * "title"; [presenter] loads the routine and clips of the video, [videoSession] plays them and
 * [controlsPresenter] binds the player views to both. Injected by
 * app.di.VideoPlayerSubcomponentImpl, which sets the fields below.
 */
class VideoPlayerActivity : BaseActivity() {

    // BaseActivity's activityCallbacks, switchDevicesManager, eventLogger and fragmentInjector, under the names its
    // injector sets first (it copies them over).
    lateinit var filterProvider: ResultSubjects
    lateinit var playbackProvider: MediaSessionManager
    lateinit var screenTracker: ScreenTracker
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    // Injected; not used by the screen itself yet.
    lateinit var sessionRepository: Any
    lateinit var encryption: Any
    lateinit var audioSession: AudioSession
    lateinit var networkStatusManager: NetworkStatusManager
    lateinit var presenter: VideoPresenter
    lateinit var playerUiPresenter: PlayerStateStreams
    lateinit var videoSession: VideoPlaybackController
    lateinit var imageLoader: ImageLoader
    lateinit var googleCast: CastManager
    lateinit var castHelper: PlayerSessionController
    lateinit var remoteRoutes: RemoteRoutes

    lateinit var binding: PlayerScreenBinding
    lateinit var controlsPresenter: VideoControlsPresenter

    /** Lives from onCreate to onDestroy. */
    val screenSubscriptions = CompositeSubscription()

    /** The presenter's view state, as the list callbacks call it. */
    val viewModel: VideoPresenter
        get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        // The side list of the screen's videos.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.video_player_list_container, VideoPlayerListFragment())
                .commit()
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra("title")

        controlsPresenter = VideoControlsPresenter(
            videoSession, binding, playerUiPresenter, presenter, this, castHelper, remoteRoutes, imageLoader
        )
        val data = intent.getSerializableExtra("data") as VideoData
        presenter.argsSubject.onNext(VideoArgs(data))

        screenSubscriptions.addAll(
            presenter.title.observeOn(AndroidSchedulers.mainThread())
                .subscribe { supportActionBar?.title = it },
            presenter.errors.observeOn(AndroidSchedulers.mainThread())
                .subscribe { ActivityFunction(this, 4).invoke(it) },
            // A video's more button opens its options sheet.
            presenter.videoOptions.observeOn(AndroidSchedulers.mainThread())
                .subscribe { showVideoOptions(it) },
            // The screen stays on while the player is ready to play.
            playerUiPresenter.isReady.distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
                .subscribe { ActionHandlerFunction(this, 2).invoke(it) }
        )
    }

    /** Opens the options sheet of [video] (without its play action: the video is in the player). */
    fun showVideoOptions(video: Video) {
        val fragment = VideoOptionsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("extra_video", video)
                putBoolean("extra_show_play_track", false)
            }
        }
        supportFragmentManager.beginTransaction().add(fragment, VideoOptionsFragment.TAG)
            .commitAllowingStateLoss()
    }

    /** Builds the screen's binding from activity_video_player. */
    private fun inflateBinding(): PlayerScreenBinding {
        val root = layoutInflater.inflate(R.layout.activity_video_player, null) as CoordinatorLayout
        return PlayerScreenBinding(
            root,
            root.findViewById(R.id.video_container),
            root.findViewById(R.id.video_title_text),
            root.findViewById(R.id.video_app_bar),
            PlayerContentBinding.bind(root.findViewById(R.id.video_player_list_container)),
            root.findViewById(R.id.video_progress_bar),
            root.findViewById(R.id.video_toolbar),
            root.findViewById(R.id.video_player_view),
            root.findViewById(R.id.video_info_panel),
            root.findViewById(R.id.video_subtitle_text),
            root.findViewById(R.id.video_duration_text)
        )
    }

    /** Selects the clip at [index] of the current routine. */
    fun applySelection(index: Int) {
        presenter.selectedIndexSubject.onNext(index)
    }

    /** Shows the tab of the clip list that holds the clip at [index]. */
    fun updateTabSelection(index: Int) {
        applySelection(index)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        screenSubscriptions.unsubscribe()
        controlsPresenter.subscriptions.unsubscribe()
        presenter.subscriptions.unsubscribe()
        super.onDestroy()
    }

    /** Builds the screen's [VideoPresenter] (app.di.VideoPlayerSubcomponentImpl's PresenterFactory). */
    class VideoPlayerModule {
        fun providePresenter(
            videoRepository: VideoRepository,
            videoSession: VideoPlaybackController,
            audioSession: AudioSession,
            uiScheduler: Scheduler,
            favorites: VideoFavoritesRepository
        ): VideoPresenter = VideoPresenter(videoRepository, videoSession, audioSession, uiScheduler, favorites)
    }

    /** Intents that open the screen on one video. */
    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context, video: Video): Intent =
            createIntent(context, VideoData.SingleVideoData(video)).putExtra("title", video.name)

        /** The screen on the given video data (the same as the companion's createIntent). */
        @JvmStatic
        fun createIntent(context: Context, data: VideoData): Intent = VideoPlayerActivity.createIntent(context, data)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, data: VideoData): Intent =
            Intent(context, VideoPlayerActivity::class.java).putExtra("data", data)
    }
}
