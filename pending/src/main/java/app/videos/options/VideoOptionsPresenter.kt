package app.videos.options

import app.actions.FunctionWrapper
import audioplayback.AudioSessionWrapper
import app.callbacks2.FunctionAdapter
import app.playlist.sheet.FavoritePresenter
import app.view.callbacks.TipPredicates
import favorites.VideoFavoritesRepository
import playlists.PredicateFunction
import rx.Observable
import zumba.com.syncplay.api.model.Video

/**
 * video and audioSession stay public because AddToPlayerAction reads both through the presenter.
 */
class VideoOptionsPresenter constructor(
    favoriteDao: VideoFavoritesRepository,
    val video: Video,
    val audioSession: AudioSessionWrapper
) : FavoritePresenter<Video>(favoriteDao, video) {

    /**
     * Both streams map the inherited mediaObservable, so each emits whenever it does.
     */
    val hasRoutineNotes: Observable<Boolean> = mediaObservable.map(FunctionAdapter(TipPredicates(3), 5))

    val musicIsPlaying: Observable<Boolean> = mediaObservable.map(FunctionWrapper(PredicateFunction(2), 8))
}
