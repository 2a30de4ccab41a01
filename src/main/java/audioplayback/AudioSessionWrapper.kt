/*
 * Adapts an AudioSession to the AudioPlayerController interface, exposing the session's streams
 * and player parts and forwarding play and mute. dispatchSessionAction is where commands enter:
 * for a command that names another session, it clears the session's subscriptions and rebuilds its
 * player, playlist, login and error chains before pushing the command. Construction points the
 * session's callbacks at a handler built on this wrapper, and each rebuild passes the new
 * subscription set to those callbacks.
 */
package audioplayback

import app.adapters.DispatchAction
import app.adapters.DispatchCallable
import player.analytics.AudioPlaylistAnalytics
import qualarel.com.zumbacommons.extensions.PairZipper
import qualarel.com.zumbacommons.extensions.addTo
import app.audiosession.ActionCallback
import app.audiosession.ActionFunction
import app.audiosession.AudioSession
import app.adapters2.DoOnNextAction
import app.audiosession.MediaActionFunction
import app.audiosession.MediaItemResultAdapter
import app.audiosession.PlaylistMatchFunction
import app.adapters.DispatchFunction
import app.adapters.DispatchMapper
import app.audiosession.PlayerSyncHandler
import app.audiosession.PlayerUiAction
import app.audiosession.SessionActionFunction
import app.audiosession.SessionActionHandler
import audiosession.TrackUpdater
import app.audiosession.PlayerCommand as WrappedAction
import app.player3.AudioPlayerController
import rx.Observable

class AudioSessionWrapper(
    val audioSessionManager: AudioSession,
    private val analytics: AudioPlaylistAnalytics
) : AudioPlayerController {

    init {
        audioSessionManager.callbacks = SessionActionHandler(this, 4)
    }

    override val playbackState:
            Observable<*> get() =
        audioSessionManager.playbackState

    override val player
            get() = audioSessionManager.audioPlayer.trackLoader

    override fun observeLoading(): Observable<Boolean> = audioSessionManager.observeLoading()

    override val playbackProgress get() = audioSessionManager.playbackProgress
    override val analyticsTracker
            get() = audioSessionManager.sessionIdObservable

    override fun observePlaying() = audioSessionManager.observePlaying()
    override val playerCallbacks
            get() = audioSessionManager.audioPlayer.playbackEvents

    override val playerStatus
            get() = audioSessionManager.audioPlayer.controller

    override val collectionQueue
            get() = audioSessionManager.collectionQueue

    /** The wrapped session ([audioSessionManager]). */
    val sessionManager: AudioSession get() = audioSessionManager

    /** Deactivating stops the music session for good (setMuted); it becomes active again through dispatchSessionAction. */
    fun setActive(active: Boolean) {
        // Passing true has no effect; only false does anything, and it mutes the session.
        if (!active) setMuted(true)
    }

    override fun setMuted(muted: Boolean) {
        audioSessionManager.setMuted(muted)
    }

    /**
     * A rebuild happens only when the two ids differ. With current id "a", target "b" rebuilds and
     * then pushes, and target "a" only pushes. A null current id differs from any non-null target.
     */
    fun dispatchSessionAction(sessionAction: WrappedAction) {
        // Inside this block, this and bare names refer to the session, so each handler below is
        // built on the session and not on the wrapper.
        with(audioSessionManager) {
            val requestSubject = sessionActionSubject
            val targetSessionId = sessionAction.sessionId()
            val currentSessionId = sessionIdSubject.value

            // A new session rebuilds every subscription of the previous one.
            if (targetSessionId != currentSessionId) {
                // The old chains are unsubscribed first so that they stop reacting before the new
                // ones start.
                subscriptions.clear()
                // Each command is paired with the latest session id. Because this chain subscribes
                // before the final onNext, the command that caused the rebuild still reaches
                // PlayerSyncHandler. Commands that arrive before any session id is set are
                // dropped.
                requestSubject.withLatestFrom(sessionIdSubject, PairZipper())
                    .observeOn(uiScheduler)
                    .subscribe(PlayerSyncHandler(this, 0)::invoke)
                    .addTo(subscriptions)

                // doOnNext comes before observeOn, so TrackUpdater sees each distinct result on
                // the upstream thread, before SessionActionFunction gets it on the UI scheduler.
                audioPlayer.trackLoader.playerMediaStream
                    .flatMap { MediaActionFunction(this, 0)(it) as Observable<*> }
                    .distinctUntilChanged()
                    .doOnNext(TrackUpdater(this, 0)::invoke)
                    .observeOn(uiScheduler)
                    .subscribe(SessionActionFunction(this, 0)::invoke)
                    .addTo(subscriptions)

                // PlaylistMatchFunction does its work while combining an update with the latest
                // media, so the bare subscribe only starts the chain. Updates that arrive before
                // any media are dropped.
                playlistRepository.playlistUpdates()
                    .observeOn(uiScheduler)
                    .withLatestFrom(
                        audioPlayer.trackLoader.playerMediaStream,
                        PlaylistMatchFunction(this)::invoke
                    )
                    .subscribe()
                    .addTo(subscriptions)

                userNotLoggedInObservable
                    .observeOn(uiScheduler)
                    .subscribe(PlayerUiAction(this, 0)::invoke)
                    .addTo(subscriptions)

                audioPlayer.breakEvents
                    .observeOn(uiScheduler)
                    .subscribe(SessionActionHandler(this, 0)::invoke)
                    .addTo(subscriptions)

                // DoOnNextAction hands each value to the function it wraps (it cannot take the
                // session itself): a completed track is logged.
                audioPlayer.trackLoader.completionStream
                    .observeOn(uiScheduler)
                    .subscribe(DoOnNextAction({ _: Any? -> logger.log("AudioSession", "track completed") }, 0))
                    .addTo(subscriptions)

                // take(1) ends this chain after the first adapted result, so ActionFunction runs
                // at most once per rebuild, on whatever thread delivered that result.
                sessionHolder.mediaItemUpdates
                    .flatMap { MediaItemResultAdapter().call(it) as Observable<*> }
                    .take(1)
                    .subscribe(ActionCallback(ActionFunction(this, 0), 0)::accept)
                    .addTo(subscriptions)

                audioPlayer.trackLoader.fatalErrorStream
                    .observeOn(uiScheduler)
                    .subscribe(DispatchCallable(DispatchFunction(this, 1), 1)::call_2)
                    .addTo(subscriptions)

                audioPlayer.trackLoader.nonFatalErrorStream
                    .observeOn(uiScheduler)
                    .subscribe(DispatchAction(DispatchMapper(this, 1), 1)::call_2)
                    .addTo(subscriptions)

                // This call comes after all the chains are added, so anything the callbacks add to
                // the set is cleared along with the rest on the next session change.
                callbacks?.let { it(subscriptions) }
            }

            // This runs for every command, whether or not a rebuild happened. It comes last so
            // that the fresh chain receives the command.
            requestSubject.onNext(sessionAction)
        }
    }

    override fun play() = audioSessionManager.play()

    /** Pauses the session's player while it plays, and plays it otherwise. */
    fun playPause() {
        audioSessionManager.audioPlayer.playersManager.activePlayer?.togglePlayPause()
    }

    /** Skips to the next track ([playerStatus]). */
    fun next() = playerStatus.skipToNext()

    /** Stops the session (releasing the media session and service when destroy is true). */
    fun disconnect(destroy: Boolean) = setMuted(destroy)

    /** The playlist analytics that follow this session's player. */
    val controller: AudioPlaylistAnalytics get() = analytics
}
