/*
 * Runs one of several callbacks chosen by the constructor's kind, casting target and the argument
 * to the types that branch expects. Kind 0 applies a PlayerCommand to an AudioSession: within the
 * same session it updates media in place, and for a new session it resets the player and wires its
 * Rx streams anew. Kinds 1 to 7 and the fallback handle playlist dispatch, empty list slots, mini
 * player visibility, option checkboxes, category navigation and results, engine switching, and
 * gesture-driven panel movement. Every branch returns Unit, and a kind given the wrong target or
 * argument type fails with a ClassCastException.
 */
package app.audiosession

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import app.adapters.PlaybackActionDispatcher
import app.animation.ControllerAnimatorListener
import app.audio.player.PlaybackDirection
import app.audio.player.PlayersManager
import app.audio.player.PositionAndDirection
import app.common.ValueOrError
import app.binding.FrameCheckedOptionsBinding
import app.categories.CategoriesListFragment
import categories.CategoryFragment
import categories2.CategoriesFragment
import app.filters.MusicVideoPair as CategoryMediaResult
import app.miniplayer.MiniPlayerFragment
import app.music.MusicListItem
import playback2.GestureEvent
import playback2.PlayerControlsController
import app.player.ui.CollapseRunnable
import app.callbacks2.PlaylistPresenter
import app.cache.callbacks.AddAction
import base.BaseActivity
import app.ui4.animateSlide
import app.ui4.createTranslationYAnimator
import app.ui4.setVisible
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.filterSuccess
import qualarel.com.zumbacommons.extensions.mapSuccess
import qualarel.com.zumbacommons.extensions.mapToFirstFrom
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import qualarel.com.zumbacommons.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.tryCatch
import qualarel.com.zumbacommons.extensions.withFirstValueFrom
import com.meldetor.player.audio.model.PlayerMedia
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import java.util.concurrent.TimeUnit
import kotlin.math.max
import rx.Observable
import zumba.com.syncplay.api.model.CategoryError
import zumba.com.syncplay.api.model.RoutineType
import zumba.com.syncplay.view.addtoplaylist.AddToPlaylistActivity
import zumba.com.syncplay.view.categories.select.SelectCategoryMediaActivity

/**
 * Shared callback that runs one of several handlers on [target], chosen by [kind].
 */
class PlayerSyncHandler(val target: Any, val kind: Int) : Function1<Any?, Any> {
    /**
     * The result is Unit on every path that does not throw, so callers can only rely on side
     * effects. Kinds outside 0 to 7 all reach the fallback branch, which expects a
     * PlayerControlsController.
     */
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            // The argument is a pair of the command and the session id it is compared with; the id
            // may be null, which matches only a command whose sessionId() is also null.
            val session = target as AudioSession
            val pair = p as Pair<*, *>
            val command = pair.first as PlayerCommand
            val commandSessionId = pair.second as String?
            val player = session.audioPlayer
            // Equal ids keep the current subscriptions and only change media or position; unequal
            // ids go through the full rewiring below.
            if (command.sessionId() == commandSessionId) {
                when (command) {
                    is PlayerCommand.PlayMedia -> {
                        val media = command.media
                        val initTrackId = media.initTrackId
                        val currentMedia = player.currentMedia
                        // Comparing only the track lists means a command whose media differs in
                        // other fields but has equal tracks does not call setMedia, and the player
                        // keeps what it has.
                        if (media.audioTracks != currentMedia.value?.audioTracks) {
                            player.log("updateTrackPlayerMediaIfNeeded")
                            player.setMedia(media)
                        }
                        // currentMedia.value is asserted non-null here, so if no media is set at
                        // this point the command fails with a NullPointerException.
                        val audioTracks = currentMedia.value!!.audioTracks
                        // indexOfFirst gives -1 when no track matches; for tracks with ids a, b, c
                        // and an initial id b the position is 1.
                        val position = audioTracks.indexOfFirst { it.id == initTrackId }
                        if (position == -1) {
                            throw IllegalStateException("Could not find position for trackId: " + initTrackId + " audio track size: " + audioTracks.size)
                        }
                        player.prepareTrackAtPosition(PositionAndDirection(position, PlaybackDirection.AT_POSITION))
                    }
                    // The session's media is swapped in place (a same-session Media command).
                    is PlayerCommand.UpdateMedia -> player.bindPlayerMediaSubject.onNext(command.media)
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                // A null media or one without its initial track leaves the session and player
                // untouched.
                val media = command.media()
                // Only switch sessions when the new media contains its initial track
                if (media != null && media.audioTracks.any { it.id == media.initTrackId }) {
                    val playerMedia = command.media()!!
                    val newSessionId = command.sessionId()
                    // Order matters: the session is attached and the player reset, and its own
                    // subscriptions cleared, before any new subscription is added, so old streams
                    // cannot act on the new session's events.
                    session.sessionHolder.attach(session)
                    player.reset()
                    player.subscriptions.clear()
                    // The player's own container is cleared on every new media, so the wiring
                    // lives in the session's container, which the next switch or stop clears.
                    val subscriptions = session.subscriptions
                    // This holder is read by the position filter below and written only after all
                    // wiring is in place.
                    val sessionIds = player.sessionId
                    val uiScheduler = player.uiScheduler
                    // New media (from here or from playlist updates) is applied to the player.
                    player.playerMediaStream
                        .subscribe { }
                        .addTo(subscriptions)
                    // Requested positions are played, each once the id of this session is set and its media is
                    // applied (while another device plays, only once this one takes over); from the requested
                    // position on (in its direction) the first track the user may play, and offline only a
                    // downloaded one, is prepared (ActionCallback kind 9). With none playable nothing is prepared.
                    player.prepareTrackSubject
                        .withLatestFrom(sessionIds.observe()) { position, id -> position to id }
                        .filter { (_, id) -> id == newSessionId }
                        .switchMap { (position, _) -> player.currentMedia.changes.filter { it != null }.take(1).map { position } }
                        .switchMap { position ->
                            (app.dispatch.ActionCallback(player, 9)(position) as Observable<ValueOrError<Int>>)
                                .map { found -> PositionAndDirection(if (found.isData()) found.data() else -1, position.playbackDirection) }
                        }
                        .observeOn(uiScheduler)
                        .subscribe { position -> player.prepareTrack(position) }
                        .addTo(subscriptions)
                    // The track after the current one is loaded ahead into the secondary player.
                    player.nextTrackRequests
                        .observeOn(uiScheduler)
                        .subscribe { player.prepareNextTrack(it) }
                        .addTo(subscriptions)
                    // The end of a track first runs its break or the crossfade into the prepared
                    // next track (PlaybackActionDispatcher kind 12); after a break, or with no
                    // crossfade, the next track is played (a crossfade moves on by itself).
                    player.nextTrackStream
                        .switchMap { PlaybackActionDispatcher(player, 12).call(it) as Observable<Any?> }
                        .filter { crossfading -> crossfading == false }
                        .subscribe { player.prepareTrackAtPosition(PositionAndDirection(player.nextIndex(), PlaybackDirection.NEXT)) }
                        .addTo(subscriptions)
                    // Every control stream below except stops ignores events while no current
                    // track exists.
                    val controls = player.controls
                    val nextClicks = controls.nextClicks
                    // throttleFirst lets the first click through and drops others for 300 ms;
                    // clicks at 0, 100 and 350 ms play next twice, at 0 and 350.
                    nextClicks.filter { player.currentTrack() != null }
                        .throttleFirst(300L, TimeUnit.MILLISECONDS, uiScheduler)
                        .observeOn(uiScheduler)
                        .subscribe { player.playNext(it) }
                        .addTo(subscriptions)
                    // Previous clicks are not throttled, so each one moves back.
                    val previousClicks = controls.previousClicks
                    previousClicks.filter { player.currentTrack() != null }
                        .observeOn(uiScheduler)
                        .subscribe { player.playPrevious(it) }
                        .addTo(subscriptions)
                    // A seek fraction (0..1) is a position in the current track.
                    controls.seek.filter { player.currentTrack() != null }
                        .observeOn(uiScheduler)
                        .subscribe { player.seekTo(it) }
                        .addTo(subscriptions)
                    // Unlike the fraction seek, this value is passed to the current engine as a
                    // position in milliseconds.
                    controls.seekTo.filter { player.currentTrack() != null }
                        .observeOn(uiScheduler)
                        .subscribe { positionMs -> player.currentPlayer().seekTo(positionMs) }
                        .addTo(subscriptions)
                    // Play is sent to whichever engine is current when the event arrives on the UI
                    // scheduler.
                    controls.playEvents.filter { player.currentTrack() != null }
                        .observeOn(uiScheduler)
                        .subscribe { player.currentPlayer().play() }
                        .addTo(subscriptions)
                    controls.pauseEvents.filter { player.currentTrack() != null }
                        // Pauses at once too: a stopping session (AudioPlayer.reset) clears these subscriptions
                        // right after its pause, which drops the pause queued below.
                        .doOnNext { player.currentPlayer().pause() }
                        .observeOn(uiScheduler)
                        .subscribe { player.currentPlayer().pause() }
                        .addTo(subscriptions)
                    // Stop events unmute the session even when no track is loaded.
                    controls.stopEvents
                        .observeOn(uiScheduler)
                        .subscribe { session.setMuted(false) }
                        .addTo(subscriptions)
                    player.log("Initialized AudioPlayer")
                    // The id is set before the first position request at the end, so the
                    // withLatestFrom filter sees newSessionId and lets that request through.
                    sessionIds.set(newSessionId)
                    // Emitting the media after wiring lets the currentMedia wait in the position
                    // chain complete for the initial request.
                    player.mediaChanges.onNext(playerMedia)
                    session.sessionIdSubject.onNext(newSessionId)
                    // The new session starts at its initial track.
                    val initPosition = playerMedia.audioTracks.indexOfFirst { it.id == playerMedia.initTrackId }
                    // The earlier check that the initial track exists keeps initPosition at zero
                    // or above.
                    player.prepareTrackAtPosition(PositionAndDirection(initPosition, PlaybackDirection.AT_POSITION))
                    val remoteRoutes = session.remoteRoutes
                    // The started flag keeps the media router callback from being added again on a
                    // later session switch.
                    if (!remoteRoutes.started) {
                        remoteRoutes.logger.log("RemoteRoutes", "start")
                        remoteRoutes.mediaRouter.addCallback(remoteRoutes.routeSelector, remoteRoutes.routerCallback, 1)
                        remoteRoutes.started = true
                    }
                }
            }
            // Both the same-session and new-session paths end here without a value.
            Unit
        }
        1 -> {
            // Kind 1 plays a media item by sending a PlayMedia command tagged with the presenter's
            // playlist prefix through the audio session.
            val presenter = target as PlaylistPresenter
            val media = p as PlayerMedia
            presenter.audioSession.dispatchSessionAction(PlayerCommand.PlayMedia(media, presenter.playlistPrefix))
            Unit
        }
        // Kind 2 ignores its argument; items that already hold media emit nothing.
        2 -> {
            val item = target as MusicListItem
            p as Void?
            if (item.mediaItem == null) {
                // An add action is emitted only for empty slots (items without media).
                item.addAction.onNext(AddAction(item.elementsPair, item.type))
            }
            Unit
        }
        3 -> {
            // Kind 3 takes a pair of flags: the first allows showing the mini player, the second
            // picks between showing the frame at once or collapsing the container.
            val activity = target as BaseActivity
            val pair = p as Pair<*, *>
            val first = pair.first as Boolean
            val second = pair.second as Boolean
            // The mini player is not shown in AddToPlaylistActivity or where SHOW_MINI_PLAYER is
            // set; those cases, and a false first flag, hide the secondary frame.
            if (first && activity !is AddToPlaylistActivity && !activity.hasOption(BaseActivity.Option.SHOW_MINI_PLAYER)) {
                if (second) {
                    activity.binding.secondaryFrame.setVisible(true)
                } else {
                    val container = activity.binding.wrapperMiniplayerContainer
                    // Posting defers the collapse to the view's message queue, after pending
                    // layout work.
                    container.post(CollapseRunnable(container))
                }
                activity.visibilityManager.visibility.onNext(true)
                // commitAllowingStateLoss does not throw after the state is saved, but the
                // replacement may then be lost if the activity is restored.
                activity.supportFragmentManager.beginTransaction()
                    .replace(2131362876, MiniPlayerFragment(), "MiniPlayerFragment")
                    .commitAllowingStateLoss()
            } else {
                activity.binding.secondaryFrame.setVisible(false)
            }
            Unit
        }
        4 -> {
            val binding = target as FrameCheckedOptionsBinding
            // Kind 4 checks at most one option: ALL checks the first, BASE the second, and null or
            // any other type clears both.
            val routineType = p as RoutineType?
            val optionOne = routineType == RoutineType.ALL
            val optionTwo = routineType == RoutineType.BASE
            binding.optionTwo.setChecked(optionTwo)
            binding.optionOne.setChecked(optionOne)
            Unit
        }
        5 -> {
            // Kind 5 shows a category list child that receives the error as a serialized argument.
            val fragment = target as CategoryFragment
            val error = p as CategoryError
            val child = CategoriesListFragment()
            val bundle = Bundle()
            bundle.putSerializable("extras_category_error", error)
            child.arguments = bundle
            fragment.showChildFragment(child)
            Unit
        }
        6 -> {
            val fragment = target as CategoriesFragment
            val m = p as CategoryMediaResult
            // The fragment must be hosted in a SelectCategoryMediaActivity; otherwise the cast
            // throws, including when it is detached and activity is null.
            val activity = fragment.activity as SelectCategoryMediaActivity
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("select_result", m))
            activity.finish()
            Unit
        }
        7 -> {
            // Kind 7 replays the current track on the active engine, starting four seconds before
            // the previous engine's position.
            val pm = target as PlayersManager
            p as Boolean?
            val engine = pm.activePlayer
            if (engine != null) {
                val track = engine.currentTrack()
                if (track != null) {
                    // currentEngine() is asserted non-null, so a track without a current engine
                    // throws here.
                    val prevEngine = pm.currentEngine()!!
                    // The first five components are kept and only the start position changes; a
                    // position of 10000 ms gives 6000, and 2500 ms clamps to 0.
                    val newTrack = track.copy(
                        track.component1(), track.component2(), track.component3(), track.component4(), track.component5(),
                        max(0L, prevEngine.position() - 4000)
                    )
                    val selectedEngine = pm.activeEngine()
                    // A missing or idle selected engine is stopped if present; a playing one that
                    // differs from the previous engine leads to the previous one being paused, so
                    // only one engine plays.
                    if (selectedEngine == null || !selectedEngine.isPlaying()) {
                        selectedEngine?.stop()
                    } else if (prevEngine != selectedEngine) {
                        prevEngine.pause()
                    }
                    pm.play(newTrack)
                }
            }
            Unit
        }
        else -> {
            // The fallback moves the controls panel along Y according to gesture events.
            val controller = target as PlayerControlsController
            val rootView = controller.rootView
            val event = p as GestureEvent?
            if (event is GestureEvent.GestureTapEvent) {
                // A tap shows the panel and slides it to a translation equal to its height.
                rootView.setVisible()
                rootView.animateSlide(rootView.height.toFloat())
            } else if (event is GestureEvent.Scroll) {
                // The first scroll after the panel is marked visible only clears the flag; later
                // scrolls set the translation to the pointer's raw screen Y.
                if (controller.visible) {
                    controller.visible = false
                    rootView.setVisible()
                } else {
                    rootView.setTranslationY(event.motionEvent.rawY)
                }
            } else if (event is GestureEvent.GestureIdleEvent) {
                rootView.setVisible()
                // An idle gesture slides the panel with animateSlide's default target.
                rootView.animateSlide()
            } else if (event is GestureEvent.CancelationEvent) {
                // Height is halved with integer division: at a height of 800, a translation of 500
                // exceeds 400 and starts the 300 ms dismiss animation with listener kind 1, while
                // 300 slides back.
                if (rootView.getTranslationY() > rootView.height / 2) {
                    val dismissAction = ControllerAnimatorListener(controller, 1)
                    val animator = rootView.createTranslationYAnimator(rootView.height.toFloat())
                    animator.setInterpolator(AccelerateDecelerateInterpolator())
                    animator.setDuration(300L)
                    animator.addListener(dismissAction)
                    animator.start()
                } else {
                    rootView.animateSlide()
                }
            } else {
                // A null event or any other event type ends in this exception.
                throw NoWhenBranchMatchedException()
            }
            Unit
        }
    }
}
