/*
 * Presents a music list whose clicks start audio playback and whose rows follow playback progress.
 * Each click reaches onItemClicked paired with a list of items taken from mediaItems, and that
 * list becomes one play command under a fresh session id. Every trackProgress stream is built on
 * the shared currentTrack.
 */
package media.list

import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.extensions.withFirstValueFrom
import audioplayback.AudioSessionWrapper
import com.meldetor.player.audio.model.AudioTrack
import favorites.MusicFavoritesRepository
import app.filters.FiltersPresenter
import relay.ValueRelay
import app.list.ListItem
import app.audiosession.PlayerCommand
import app.media.toMediaTrack
import com.meldetor.player.audio.model.PlayerMedia
import ui.adapteritems.BaseMusicAdapterItem
import java.util.UUID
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

    val sessionId = ValueRelay<String>("no_session_id")

    /** The selection's session id ([sessionId]). */
    val mediaSelectionDelegate: ValueRelay<String> get() = sessionId

    /**
     * combineLatest emits only after both sources have emitted; the session id is dropped, but a
     * change to it still re-emits the track. replay(1).refCount() shares one upstream subscription
     * and hands the last track to late subscribers.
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

    /** The start of this screen's session ids ([screenName] and "_"). */
    fun selectionPrefix(): String = screenName + "_"

    /**
     * Plays the music rows shown when the click came, starting at the clicked music. A fresh UUID
     * gives each play its own session id.
     */
    open fun onItemClicked(clicked: Pair<Music, List<ListItem>>) {
        // Only BaseMusicAdapterItem rows become tracks; any other list item is dropped.
        val tracks = clicked.second.filterIsInstance<BaseMusicAdapterItem>().map { it.music.toMediaTrack() }
        // The session id is the selectionPrefix form plus a UUID, e.g. screen "favorites" gives
        // "favorites_<uuid>".
        audioSession.dispatchSessionAction(
                PlayerCommand.PlayMedia(PlayerMedia(tracks, clicked.first.id), screenName + "_" + UUID.randomUUID()))
    }

    /**
     * Example: while track "a" plays, trackProgress("a") follows the player and trackProgress("b")
     * emits 0; startWith gives an immediate 0.
     */
    fun trackProgress(trackId: String): Observable<Float> =
            currentTrack
                    .switchMap { track -> if (track?.id == trackId) audioSession.player.progress else Observable.just(0f) }
                    .onBackpressureLatest()
                    .startWith(0f)
}
