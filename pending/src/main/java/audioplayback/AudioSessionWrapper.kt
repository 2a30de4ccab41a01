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
import app.audiosession.TrackFunction
import app.audiosession.PlayerCommand
import app.player3.AudioPlayerController
import rx.Observable

class AudioSessionWrapper(
    val audioSessionManager: AudioSession,
    val analytics: AudioPlaylistAnalytics
) : AudioPlayerController {

    init {
        // Set at construction, so the callbacks run after a session switch are in place before the
        // first dispatch.
        audioSessionManager.callbacks = SessionActionHandler(this, 4)
    }

    override val playbackState:
            Observable<*> get() =
        audioSessionManager.playbackState

    override val player
            get() = audioSessionManager.audioPlayer.playerEventStreams

    override fun observeLoading(): Observable<Boolean> = audioSessionManager.observeLoading()

    override val playbackProgress get() = audioSessionManager.playbackProgress
    override val analyticsTracker
            get() = audioSessionManager.sessionIdObservable

    override fun observePlaying() = audioSessionManager.observePlaying()
    override val playerCallbacks
            get() = audioSessionManager.playerCallbacks

    override val playerStatus
            get() = audioSessionManager.playerStatus

    override val collectionQueue
            get() = audioSessionManager.collectionQueue

    override fun setMuted(muted: Boolean) {
        audioSessionManager.setMuted(muted)
    }

    /**
     * Rebuilds every pipeline only when the action names a different session than the current one;
     * the action itself is always emitted.
     */
    fun dispatchSessionAction(sessionAction: PlayerCommand) {
        with(audioSessionManager) {
            val requestSubject = playlistSubject
            val targetSessionId = sessionAction.sessionId()
            val currentSessionId = sessionIdSubject.value

            // A new session rebuilds every subscription of the previous one.
            if (targetSessionId != currentSessionId) {
                // Drop the previous session's subscriptions first, so no stream is handled twice
                // once rebuilt.
                subscriptions.clear()
                // Pairs each request with the latest session id; requests sent before the id
                // subject has any value are dropped by withLatestFrom.
                requestSubject.withLatestFrom(sessionIdSubject, PairZipper())
                    .observeOn(uiScheduler)
                    .subscribe(PlayerSyncHandler(this, 0)::invoke)
                    .addTo(subscriptions)

                // distinctUntilChanged keeps repeated identical results from reaching TrackFunction
                // and the sync handler.
                audioPlayer.playerEventStreams.playerMediaStream
                    .flatMap { MediaActionFunction(this, 0)(it) as Observable<*> }
                    .distinctUntilChanged()
                    .doOnNext(TrackFunction(this, 0)::invoke)
                    .observeOn(uiScheduler)
                    .subscribe(SessionActionFunction(this, 0)::invoke)
                    .addTo(subscriptions)

                // The work happens in the combiner; subscribe() only starts it. Playlist updates
                // arriving before the media stream has emitted are ignored.
                playlistUpdates.playlistUpdates()
                    .observeOn(uiScheduler)
                    .withLatestFrom(
                        audioPlayer.playerEventStreams.playerMediaStream,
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
                audioPlayer.playerEventStreams.completionStream
                    .observeOn(uiScheduler)
                    .subscribe(DoOnNextAction({ _: Any? -> logger.log("AudioSession", "track completed") }, 0))
                    .addTo(subscriptions)

                // take(1) means only the first media item result is handled for each session.
                sessionHolder.sessionStream
                    .filter { it != null }
                    .flatMap { MediaItemResultAdapter().call(it) as Observable<*> }
                    .take(1)
                    .subscribe(ActionCallback(ActionFunction(this, 0), 0)::accept)
                    .addTo(subscriptions)

                audioPlayer.playerEventStreams.fatalErrorStream
                    .observeOn(uiScheduler)
                    .subscribe(DispatchCallable(DispatchFunction(this, 1), 1)::call_2)
                    .addTo(subscriptions)

                audioPlayer.playerEventStreams.nonFatalErrorStream
                    .observeOn(uiScheduler)
                    .subscribe(DispatchAction(DispatchMapper(this, 1), 1)::call_2)
                    .addTo(subscriptions)

                // Invoked only after every pipeline has been attached to the rebuilt
                // subscriptions.
                callbacks?.let { it(subscriptions) }
            }

            // Emitted last, so after a session switch the freshly built request pipeline receives
            // this action.
            requestSubject.onNext(sessionAction)
        }
    }

    override fun play() = audioSessionManager.play()
}
