/*
 * Acts as the presenter for the song list: it loads tracks from the music repository and turns
 * each Music into a MusicAdapterItem. Each item is wired to its favourite state, its playback
 * progress and the current session track. The favourites repository serves both the base presenter
 * and the per-item favourite lookup.
 */
package songlist

import data.LoadResult
import app.filters.FiltersPresenter
import app.list.ListItem
import app.repository.MusicRepository
import audioplayback.AudioSessionWrapper
import favorites.MusicFavoritesRepository
import media.list.MusicListPresenter
import rx.Observable
import ui.adapteritems.MusicAdapterItem
import core.ClickListener
import core.Scheduler
import zumba.com.syncplay.api.model.Music

public class TrackListFragment public constructor(
    private val favoriteDao: MusicFavoritesRepository,
    private val musicDao: MusicRepository,
    filtersPresenter: FiltersPresenter,
    uiScheduler: Scheduler,
    networkScheduler: Scheduler,
    audioSession: AudioSessionWrapper,
    private val sessionIdPrefix: String
) : MusicListPresenter(
    favoriteDao,
    filtersPresenter,
    uiScheduler,
    networkScheduler,
    audioSession
) {

    /**
     * Returns the constructor's prefix string unchanged.
     */
    override val screenName: String
        get() = sessionIdPrefix

    override fun loadMedia(): Observable<LoadResult<List<Music>>> {
        return musicDao.musicList
    }

    override fun createListItem(
        media: Music,
        itemClick: ClickListener,
        moreClick: ClickListener
    ): ListItem {
        // replay(1).refCount() shares one upstream subscription among the item's subscribers and
        // gives late subscribers the last favourite state. It disconnects once the subscriber
        // count drops to zero.
        val isFavorite = favoriteDao.observeFavorite(media.id).replay(1).refCount()

        // Identity map that only widens the element type to Float?.
        val progressSp: Observable<Float?> = trackProgress(media.id).map { it }

        // The same inherited currentTrack source is given to every item.
        val sessionTrack = currentTrack

        return MusicAdapterItem(
            media,
            itemClick,
            moreClick,
            isFavorite,
            sessionTrack,
            progressSp
        )
    }
}
