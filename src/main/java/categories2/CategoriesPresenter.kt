package categories2

import app.audiosession.PlayerCommand
import app.category.MusicCategoryRepository
import app.filters.MusicVideoPair
import app.list.ListItem
import app.media.toMediaTrack
import audioplayback.AudioSessionWrapper
import audioplayback.observeSelectedTrack
import categories.CategoryParams
import com.meldetor.player.audio.model.PlayerMedia
import favorites.MusicFavoritesRepository
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject
import ui.adapteritems.MusicAdapterItem
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.MusicCategory

/**
 * The music category screen (categories2.CategoriesFragment): the category as header, one row per
 * music, and the play controls of the session this screen plays in. A music click plays the
 * category from that music, or in select mode returns the music as the pick.
 */
class CategoriesPresenter(
    val categoryParams: CategoryParams,
    val favoriteDao: MusicFavoritesRepository,
    categoryDao: MusicCategoryRepository,
    val audioSession: AudioSessionWrapper,
    uiScheduler: Scheduler
) {
    /** The session id of this screen's plays; rows follow the player only while it is current. */
    val selected: String = "music_category_" + categoryParams.id

    val musicClicks: PublishSubject<Music> = PublishSubject.create()
    val moreClicks: PublishSubject<Music> = PublishSubject.create()

    private val category: Observable<MusicCategory> =
        Observable.defer { categoryDao.cache.get(categoryParams.id) }.onlySuccess().replay(1).refCount()

    val header: Observable<MusicCategory> = category.observeOn(uiScheduler)

    val errors: Observable<Throwable> =
        Observable.defer { categoryDao.cache.get(categoryParams.id) }.onlyError().observeOn(uiScheduler)

    /** One row per music of the category, each following this screen's session track. */
    val items: Observable<List<ListItem>> = category.map<List<ListItem>> { loaded ->
        val sessionTrack = audioSession.observeSelectedTrack(selected).replay(1).refCount()
        loaded.music().map { music ->
            MusicAdapterItem(music, musicClicks, moreClicks,
                favoriteDao.isFavorite(music.id).replay(1).refCount(),
                sessionTrack, Observable.just(0f), isSelectMode = categoryParams.hasSelectMode())
        }
    }.observeOn(uiScheduler)

    /** In select mode, the picked music with the template elements it was picked for. */
    val selectResults: Observable<MusicVideoPair> = musicClicks
        .filter { categoryParams.hasSelectMode() }
        .map { music ->
            val selection = categoryParams.selectMode!!.elementsPair
            MusicVideoPair(music, music.getAssociatedVideo(), listOfNotNull(selection.musicElement, selection.videoElement))
        }

    /** A music whose options were asked for (the row's more button). */
    val optionsClicks: Observable<Music> = moreClicks

    /** [selectResults] and [optionsClicks] under the names CategoriesFragment reads. */
    val state: Observable<MusicVideoPair> get() = selectResults
    val track: Observable<Music> get() = optionsClicks

    val isPlaying: Observable<Boolean> = audioSession.observePlaying().observeOn(uiScheduler)

    val isLoading: Observable<Boolean> = audioSession.observeLoading().observeOn(uiScheduler)

    init {
        // Outside select mode a click plays the whole category from the clicked music.
        musicClicks.filter { !categoryParams.hasSelectMode() }
            .withLatestFrom(category) { music, loaded -> music to loaded }
            .subscribe { (music, loaded) -> play(loaded.music(), music.id) }
    }

    /** Plays the given music in this screen's session, starting at startId. */
    fun play(music: List<Music>, startId: String) {
        audioSession.dispatchSessionAction(
            PlayerCommand.PlayMedia(PlayerMedia(music.map { it.toMediaTrack() }, startId), selected))
    }

    /** The play/pause button: pauses while playing, otherwise plays the category from its start. */
    fun togglePlay(playing: Boolean, loaded: MusicCategory?) {
        if (playing) {
            audioSession.playerStatus.pause()
        } else if (loaded != null && loaded.music().isNotEmpty()) {
            play(loaded.music(), loaded.music()[0].id)
        }
    }
}
