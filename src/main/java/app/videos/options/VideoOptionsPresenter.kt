package app.videos.options

import audioplayback.AudioSessionWrapper
import app.playlist.sheet.FavoritePresenter
import favorites.VideoFavoritesRepository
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
     * Both streams map the inherited mediaItemObservable, so each emits whenever it does.
     */
    val hasRoutineNotes: Observable<Boolean> = mediaItemObservable.map { it.choreoNotes != null }

    /**
     * Whether the video has related music to play (AddToPlayerAction plays it).
     */
    val musicIsPlaying: Observable<Boolean> = mediaItemObservable.map { it.relatedMusic != null }
}
