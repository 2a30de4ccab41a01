package zumba.com.syncplay.view.video

import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.combineWithFirstFrom
import qualarel.com.zumbacommons.extensions.filterNonNull
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.refreshWhen
import audio.AudioSession
import database.VideoDao
import playlist.PlaylistState
import rx.Observable
import rx.Scheduler
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import session.VideoSession
import utils.withLogging
import volume.VolumeBinding
import zumba.com.syncplay.api.model.RoutineType
import zumba.com.syncplay.api.model.Video

class VideoPresenter(
    val videoDao: VideoDao,
    val videoSession: VideoSession,
    audioSession: AudioSession,
    uiScheduler: Scheduler
) {
    val argsSubject: BehaviorSubject<VideoArgs>
    val args: Observable<VideoArgs>
    val subscriptions: CompositeSubscription
    val playerOptionsClick: PublishSubject<Any>
    val refreshSubject: PublishSubject<Unit>
    val video: Observable<Video>
    val moreOptionClick: PublishSubject<Any>
    val videoOptions: Observable<Video>
    val selectClick: PublishSubject<Any>
    val deselectClick: PublishSubject<Any>
    val selectedIndexSubject: PublishSubject<Int>
    val selectedIndex: Observable<Int>
    val title: Observable<String>
    val favoriteState: Observable<Pair<Boolean, Int>>
    val playlistState: PlaylistState
    val errors: Observable<Throwable>

    init {
        argsSubject = BehaviorSubject.create()
        // Only the first args emitted is used; later values pushed into argsSubject are ignored,
        // and every load built on args runs once.
        args = argsSubject.first()

        audioSession.setActive(false)

        // Connect the session outputs
        val state = videoSession.state
        val outputs = videoSession.outputs
        // These go into the session's own subscriptions, so they live as long as the session, not
        // this presenter. Only the first routine from remote updates starts the session.
        videoSession.subscriptions.addAll(
            videoSession.remote.updates
                .switchMap { it.routine }
                .take(1)
                .subscribe { videoSession.start(it) },
            videoSession.commands
                .observeOn(videoSession.scheduler)
                .withLatestFrom(state.positions) { command, position -> command to position }
                .subscribe { (command, position) -> videoSession.seek(command, position) },
            state.currentItem.subscribe(outputs.itemObserver),
            state.player
                .filterNonNull()
                .map { it.clip }
                .subscribe(outputs.clipObserver),
            VolumeBinding(videoSession.volumeController, state.volume, state.player).bind()
        )

        subscriptions = CompositeSubscription()
        playerOptionsClick = PublishSubject.create()
        val routineTypeSubject = BehaviorSubject.create(RoutineType.BASE)
        val clipClick = PublishSubject.create<Any>()
        refreshSubject = PublishSubject.create()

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
        // the DAO separately.
        val routineResult = args
            .flatMap { videoDao.routine(it) }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()
        val routine = routineResult.onlySuccess()

        // Index the list starts at, before any selection is made
        val initialIndex = routine
            .flatMap { videoDao.selectedIndex(it) }
            .map { it.index }
            .take(1)

        selectedIndexSubject = PublishSubject.create()
        // The stored index comes first, then the user's selections.
        selectedIndex = selectedIndexSubject.startWith(initialIndex)

        title = video
            .map { it.title }
            .replay(1)
            .refCount()

        // A refresh re-emits the current video so the favorite flag and count are read again.
        favoriteState = video
            .refreshWhen(refreshSubject)
            .map { it.isFavorite to it.favoriteCount }
            .replay(1)
            .refCount()

        // Starts with the video from args; later requests from the session replace it.
        val currentVideo = state.videoRequests
            .startWith(args.map { it.video })
            .withLogging("video") { it.toString() }
            .replay(1)
            .refCount()

        // switchMap drops a clips load still running when a new index arrives, so a stale list
        // never lands after a newer one.
        val clipResult = selectedIndex
            .combineWithFirstFrom(currentVideo, routine)
            .switchMap { videoDao.clips(it) }
            .replay(1)
            .refCount()
        val clip = clipResult.onlySuccess()

        playlistState = PlaylistState(
            routine,
            video,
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
            .combineWithFirstFrom(currentVideo, routine, routineTypeSubject)
            .map { videoSession.playRequest(it) }

        val player = state.player
            .filterNonNull()
            .replay(1)
            .refCount()

        // The initial routine type is skipped, only changes are sent
        val routineTypeRequests = routineTypeSubject
            .skip(1)
            .combineWithFirstFrom(player, currentVideo, state.connection.status)
            .map { videoSession.switchRoutineRequest(it) }
            .replay(1)
            .refCount()

        val clipClickRequests = clipClick
            .combineWithFirstFrom(routine, routineTypeSubject)
            .map { videoSession.selectClipRequest(it) }
            .replay(1)
            .refCount()

        // The clip, clip-click and routine-type requests all go through one play call.
        subscribeTo(
            { videoSession.play(it) },
            Observable.merge(clipRequests, clipClickRequests, routineTypeRequests)
        )

        // Each click toggles the most recent non-null player.
        subscribeTo({ videoSession.togglePlayback(it) }, playerOptionsClick.mapToLatestFrom(player))

        // Marks the video that was current when playback finished, on the UI scheduler.
        subscribeTo(
            { (_, watched) -> watched.markAsWatched() },
            state.finished
                .withLatestFrom(video) { finished, current -> finished to current }
                .observeOn(uiScheduler)
        )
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
