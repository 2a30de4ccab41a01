package zumba.com.syncplay.view.video

import qualarel.com.zumbacommons.extensions.Quartet
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.combineWithFirstFrom
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.mapSuccess
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.refreshWhen
import app.cache.callbacks.SwitchFunction
import app.handlers.ActivityFunction
import app.music.player.PlayerSessionController
import callaza.toV1Observable2
import io.reactivex.BackpressureStrategy
import app.search.DispatchFunction1
import app.video.VideoRepository
import audioplayback.AudioSessionWrapper as AudioSession
import favorites.VideoFavoritesRepository
import playback.ForwardingPlayer
import player.PlayerCommand
import player.VideoPlaybackController as VideoSession
import player.VideoPlayerMedia
import player.playlist.PlaylistInputs as PlaylistState
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import rxresponse.Outcome
import timber.log.Timber
import zumba.com.syncplay.api.model.RoutineType
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.extensions.toVideoTrack

/**
 * The video screen's presenter. The videos to play (the routine: the playlist of the screen) are
 * loaded from the [VideoArgs]; the selected one, in the selected routine type, is sent to the video
 * session ([VideoSession], the VideoPlaybackController) as a [PlayerCommand], which loads it into the active player.
 */
class VideoPresenter(
    val videoRepository: VideoRepository,
    val videoSession: VideoSession,
    audioSession: AudioSession,
    uiScheduler: Scheduler,
    val favorites: VideoFavoritesRepository
) {
    val argsSubject: BehaviorSubject<VideoArgs>
    val args: Observable<VideoArgs>
    val subscriptions: CompositeSubscription
    val playerOptionsClick: PublishSubject<Any>
    val refreshSubject: PublishSubject<Unit>
    /** The error view's retry: the current media is loaded again. */
    val restartSignal: PublishSubject<Any>
    val video: Observable<Video>
    val moreOptionClick: PublishSubject<Any>
    val videoOptions: Observable<Video>
    val selectClick: PublishSubject<Any>
    val deselectClick: PublishSubject<Any>
    /** The controls' rewind clicks come through selectClick, the expand clicks through deselectClick. */
    val playClicks: Observable<Any>
        get() = selectClick
    val shareClicks: Observable<Any>
        get() = deselectClick
    val selectedIndexSubject: PublishSubject<Int>
    /** The index selections (the same subject as selectedIndexSubject). */
    val selectionSubject: PublishSubject<Int>
        get() = selectedIndexSubject
    val selectedIndex: Observable<Int>
    val title: Observable<String>
    val favoriteState: Observable<Boolean>
    val playlistState: PlaylistState
    val errors: Observable<Throwable>

    init {
        argsSubject = BehaviorSubject.create()
        // Only the first args emitted is used; later values pushed into argsSubject are ignored,
        // and every load built on args runs once.
        args = argsSubject.first()

        // The music session stops while a video plays.
        audioSession.setActive(false)

        val state = videoSession.state
        subscriptions = CompositeSubscription()
        // Each command sent to the session, while this screen lives, is applied to the session's
        // active player (a later screen subscribes its own presenter).
        videoSession.playerCommandSubject
            .observeOn(uiScheduler)
            .subscribe { command -> applyCommand(command) }
            .addTo(subscriptions)

        playerOptionsClick = PublishSubject.create()
        val routineTypeSubject = BehaviorSubject.create(RoutineType.BASE)
        val clipClick = PublishSubject.create<Video>()
        refreshSubject = PublishSubject.create()
        restartSignal = PublishSubject.create()

        // Null current items are dropped. replay(1) gives late subscribers such as title and
        // favoriteState the latest video without a second upstream subscription.
        video = state.currentItem
            .filterNonNull()
            .map { it.video }
            .replay(1)
            .refCount()

        val videoClick = PublishSubject.create<Video>()
        moreOptionClick = PublishSubject.create()
        videoOptions = Observable.merge(videoClick, moreOptionClick.mapToLatestFrom(video))

        selectClick = PublishSubject.create()
        deselectClick = PublishSubject.create()

        // Shared so that routine, initialIndex and errors all reuse one load instead of querying
        // the repository separately.
        val routineResult = args
            .flatMap { loadVideos(it.data) }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()
        val routine = routineResult.onlySuccess()

        // Index the list starts at, before any selection is made
        val initialIndex = args
            .map { it.data.startPosition }
            .take(1)

        selectedIndexSubject = PublishSubject.create()
        // The start index comes first, then the user's selections.
        selectedIndex = selectedIndexSubject.startWith(initialIndex)

        title = video
            .map { it.title }
            .replay(1)
            .refCount()

        // A refresh reads the favorite flag of the current video again.
        favoriteState = video
            .refreshWhen(refreshSubject)
            .switchMap { favorites.isFavorite(it.id) }
            .replay(1)
            .refCount()

        // The position of the playing video in the routine, as the player reports it.
        val currentVideo: Observable<Int?> = state.playerMedia
            .filterNonNull()
            .switchMap { state.changes.map { it.currentMediaItemIndex as Int? } }
            .distinctUntilChanged()
            .doOnNext { Timber.d("video position %s", it) }
            .replay(1)
            .refCount()

        // A cast session that starts or ends moves the video to the cast player or back, at the video it is at.
        toV1Observable2(videoSession.videoPlayer.castHelper.state, BackpressureStrategy.LATEST)
            .map { it is PlayerSessionController.CastDeviceState.Selected }
            .distinctUntilChanged()
            .observeOn(uiScheduler)
            .withLatestFrom(currentVideo) { useCast, index -> Pair(useCast, index) }
            .subscribe { ActivityFunction(videoSession.videoPlayer.switcher, 1).invoke(it) }
            .addTo(subscriptions)

        // switchMap drops a media build still running when a new index arrives, so a stale list
        // never lands after a newer one.
        val clipResult = selectedIndex
            .combineWithFirstFrom(routine, routineTypeSubject)
            .map { (index, videos, routineType) -> mediaOf(videos, index, routineType) }
            .replay(1)
            .refCount()
        val clip = clipResult.onlySuccess()

        playlistState = PlaylistState(
            routine,
            video.map { it as Video? },
            currentVideo,
            selectClick,
            deselectClick,
            routineTypeSubject,
            clipClick,
            videoClick
        )

        // Failures of either load reach the UI here instead of ending the streams.
        errors = Observable.merge(clipResult.onlyError(), routineResult.onlyError())

        val clipRequests = clip
            .map { PlayerCommand.PlayVideoOrInit(it) }

        val player = state.player
            .replay(1)
            .refCount()

        // The initial routine type is skipped, only changes are sent
        // (the same videos are played again in the new routine type, from the current video and position).
        val routineTypeRequests = routineTypeSubject
            .skip(1)
            .combineWithFirstFrom(player, state.playerMedia.filterNonNull())
            .map { (routineType, current, media) ->
                PlayerCommand.PlayVideoOrInit(
                    DispatchFunction1(null, 1).invoke(
                        Quartet(routineType, media, current.currentMediaItemIndex, current.currentPosition)
                    ) as VideoPlayerMedia
                )
            }
            .replay(1)
            .refCount()

        // A video clicked in the list plays the routine from that video.
        val clipClickRequests = clipClick
            .combineWithFirstFrom(routine, routineTypeSubject)
            .map { (clicked, videos, routineType) -> mediaOf(videos, videos.indexOf(clicked).coerceAtLeast(0), routineType) }
            .onlySuccess()
            .map { PlayerCommand.PlayVideoOrInit(it) }
            .replay(1)
            .refCount()

        // The retry plays the loaded media again from the current video and position.
        val restartRequests = restartSignal
            .mapToLatestFrom(player, state.playerMedia.filterNonNull())
            .map { (current, media) ->
                PlayerCommand.PlayVideoOrInit(
                    media.copy(initialIndex = current.currentMediaItemIndex, initPositionMs = current.currentPosition)
                )
            }

        // The clip, clip-click and routine-type requests all go through one play call.
        subscribeTo(
            { videoSession.play(it) },
            Observable.merge(clipRequests, clipClickRequests, routineTypeRequests)
        )
        // The retry requests go through the same play call.
        subscribeTo({ videoSession.play(it) }, restartRequests)

        // Each click toggles the most recent non-null player.
        subscribeTo({ videoSession.togglePlayback(it) }, playerOptionsClick.mapToLatestFrom(player))

        // The video the player is at goes to the plays tracker (MediaPlaysTracker's video stream), as the song does.
        subscribeTo(
            { videoSession.mediaPlaysAnalytics.playlistSubject.onNext(it) },
            state.currentItem.filterNonNull()
        )

        // Logs the video that was current when playback finished, on the UI scheduler.
        subscribeTo(
            { (_, watched) -> Timber.d("video finished: %s", watched.id) },
            state.finished
                .withLatestFrom(video) { finished, current -> finished to current }
                .observeOn(uiScheduler)
        )
    }

    /** The routine's [videos] as player media in [routineType], starting at [index]. */
    private fun mediaOf(videos: List<Video>, index: Int, routineType: RoutineType): Outcome<VideoPlayerMedia> =
        try {
            Outcome.fromData(VideoPlayerMedia(videos.map { it.toVideoTrack(routineType) }, index))
        } catch (e: Exception) {
            // A video without assets has no URL to play.
            Outcome.fromError(e)
        }

    /** The videos [data] names: already loaded, or fetched by id through [videoRepository]. */
    @Suppress("UNCHECKED_CAST")
    private fun loadVideos(data: VideoData): Observable<Outcome<List<Video>>> = when (data) {
        is VideoData.VideoListData -> Observable.just(Outcome.fromData(data.videos))
        is VideoData.SingleVideoData -> Observable.just(Outcome.fromData(listOf(data.video)))
        is VideoData.RemoteVideoData ->
            (SwitchFunction(videoRepository, 6).invoke(data.videoId) as Observable<Outcome<Video>>)
                .mapSuccess { listOf(it) }
    }

    /** Makes the video session the current one and loads the command's media into its active player. */
    private fun applyCommand(command: PlayerCommand) {
        val media = command.playerMedia ?: return
        videoSession.sessionHolder.setSession(videoSession)
        videoSession.sessionIdSubject.onNext(command.sessionId)
        videoSession.videoPlayer.mediaHolder.set(media)
        videoSession.playerState.playerMedia.onNext(media)
        val player = videoSession.videoPlayer.activePlayerHolder.current as? ForwardingPlayer
            ?: videoSession.videoPlayer.videoExoPlayer
        player.loadSource(media)
    }

    /**
     * Everything is held in subscriptions; nothing stops until it is unsubscribed.
     */
    fun <T> subscribeTo(function: (T) -> Unit, observable: Observable<T>) {
        observable
            .subscribe { function(it) }
            .addTo(subscriptions)
    }
}
