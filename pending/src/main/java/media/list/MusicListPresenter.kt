package media.list

import Fc.h0_2
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.withFirstValueFrom
import audioplayback.AudioSessionWrapper
import com.meldetor.player.audio.model.AudioTrack
import favorites.MusicFavoritesRepository
import app.filters.FiltersPresenter
import relay.ValueRelay
import rx.Observable
import rx.Scheduler
import zumba.com.syncplay.api.model.Music

abstract class MusicListPresenter(
        favoriteDao: MusicFavoritesRepository,
        filtersPresenter: FiltersPresenter,
        uiScheduler: Scheduler,
        networkScheduler: Scheduler,
        audioSession: AudioSessionWrapper
)
    : MediaListPresenter<Music>(favoriteDao, filtersPresenter, uiScheduler, networkScheduler) {

    val audioSession: AudioSessionWrapper = audioSession

    /**
     * Starts with the "no_session_id" placeholder, so it holds a value before any real session id
     * is set.
     */
    val sessionId = ValueRelay<String>("no_session_id")

    /**
     * Re-emits the current track whenever the session id changes, even if the track is the same.
     * Emits nothing until both sources have emitted. replay(1).refCount() shares one upstream
     * among all subscribers and gives late subscribers the last track.
     */
    val currentTrack: Observable<AudioTrack?> = Observable.combineLatest(
            audioSession.player.currentTrack,
            audioSession.sessionManager.sessionId,
            { track, _ -> track }
    ).replay(1).refCount()

    init {
        itemClickEvent.withFirstValueFrom(mediaItems)
                .subscribe { onItemClicked(it) }
                .addTo(disposables)
    }

    abstract val screenName: String

    /**
     * Only the row whose id matches the current track follows player progress; every other row
     * gets 0. startWith(0f) gives each row a value before currentTrack emits.
     */
    fun trackProgress(trackId: String): Observable<Float> =
            currentTrack
                    .D { track -> if (track?.id == trackId) audioSession.player.progress else Observable.just(0f) }
                    .o(h0_2.a_2.a)
                    .startWith(0f)
}
