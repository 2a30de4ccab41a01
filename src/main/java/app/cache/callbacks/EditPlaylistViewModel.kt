/*
 * Builds the Rx streams behind the playlist edit screen from one playlist and the templates.
 * Playlist and template results feed a map of template slots to media, which changes with template
 * data, picker events and remove actions. Add actions either open the picker or put the
 * single-pick music into a slot. Saves combine the latest map and playlist into an update request.
 * Errors and a loading flag are derived from all of these streams.
 */
package app.cache.callbacks

import app.repository.PlaylistRepository
import qualarel.com.zumbacommons.extensions.mapToFalse
import qualarel.com.zumbacommons.extensions.mapToLatestFrom
import qualarel.com.zumbacommons.extensions.mapToTrue
import qualarel.com.zumbacommons.extensions.onlyError
import qualarel.com.zumbacommons.extensions.onlySuccess
import create.PickedMediaFunction
import functions.AddActionFilter
import functions.AddActionPredicate
import functions.ChangeFunction
import mapping.PickRequestFunction
import navigation.MediaPickRequest
import picker.MediaPickerEvent
import app.cache.callbacks.SwitchFunction as TemplateMediaFunction
import app.cache.callbacks.ActionFunction as PlaylistUpdateFunction
import player.analytics.Analytics
import rx.Observable
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.TemplateElement
import zumba.com.syncplay.api.model.extensions.ElementsPair

class EditPlaylistViewModel(
        playlistsDao: PlaylistRepository,
        playlistId: Long,
        uiScheduler: rx.Scheduler,
        val analytics: Analytics,
        val mode: EditPlaylistMode
) {

    /**
     * Null unless the mode is SinglePickMode, whose elementsToEnable list it exposes.
     */
    val modeElements: List<TemplateElement>? = when (mode) {
        is EditPlaylistMode.SinglePickMode -> mode.elementsToEnable
        else -> null
    }
    /**
     * Each emission here saves the latest media map.
     */
    val mediaSubject: rx.subjects.PublishSubject<Any> = rx.subjects.PublishSubject.create()
    val mediaMapSubject: rx.subjects.PublishSubject<PlaylistMediaChange> = rx.subjects.PublishSubject.create()
    val addActionSubject: rx.subjects.PublishSubject<AddAction> = rx.subjects.PublishSubject.create()
    /** The add actions of the list items (into [addActionSubject]). */
    val addAction: rx.Observer<AddAction> get() = addActionSubject
    /** The remove actions of the list items (into [mediaMapSubject]). */
    val removeAction: rx.Observer<in PlaylistMediaChange.RemoveMediaChange> get() = mediaMapSubject
    /**
     * Picker results are mapped into media map changes.
     */
    val pickerSubject: rx.subjects.PublishSubject<MediaPickerEvent> = rx.subjects.PublishSubject.create()
    val refreshSubject: rx.subjects.BehaviorSubject<Any> = rx.subjects.BehaviorSubject.create()

    val playlistObservable: Observable<Playlist>
    val mediaMapObservable: Observable<Map<ElementsPair, PlaylistMedia?>>
    val elementsObservable: Observable<MediaPickRequest>
    val updatedPlaylistObservable: Observable<Playlist>
    val errorObservable: Observable<Throwable>
    val loadingObservable: Observable<Boolean>

    init {
        // replay(1).refCount() shares one repository subscription and replays its last result to
        // each later subscriber, while the success and error branches split it.
        val playlistResults = playlistsDao.getPlaylist(playlistId).observable
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()
        playlistObservable = playlistResults.onlySuccess()
                .replay(1)
                .refCount()

        val templateResults = playlistsDao.templatesObservable
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()
        val templates = templateResults.onlySuccess()

        // Three sources feed the map: changes derived from each latest playlist and template pair,
        // picker events and remove actions.
        val changes = Observable.merge(
                Observable.combineLatest(playlistObservable, templates) { playlist, templateList -> Pair(playlist, templateList) }
                        .map(TemplateMediaFunction(this, 0))
                        .map(ChangeFunction(1)),
                pickerSubject.map(PickedMediaFunction(1)),
                mediaMapSubject)
        // Changes are folded one by one starting from an empty map, and the last map is replayed
        // to late subscribers.
        mediaMapObservable = changes
                .scan(emptyMap<ElementsPair, PlaylistMedia?>(), MediaChangeReducer(0))
                .share()
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()

        // Outside single-pick mode an add opens the media picker for the slot's category.
        elementsObservable = addActionSubject
                .filter(AddActionFilter(this, 2))
                .map(PickRequestFunction(1))

        // PlaylistAddFunction casts the mode to SinglePickMode. Adds that arrive before the first
        // media map are dropped by withLatestFrom.
        val addedMedia = addActionSubject
                .filter(AddActionPredicate(this, 2))
                .withLatestFrom(mediaMapObservable, PlaylistAddFunction(this))
                .replay(1)
                .refCount()
        // A save request carries the current map, and an add carries the map it produced.
        val savedMedia = Observable.merge(mediaSubject.mapToLatestFrom(mediaMapObservable), addedMedia)
                .replay(1)
                .refCount()
        // switchMap drops the previous update request when a newer save arrives, so only the
        // latest result is emitted.
        val saveResults = savedMedia
                .withLatestFrom(playlistObservable) { first, second -> Pair(first, second) }
                .map(PlaylistUpdateFunction(this, 0))
                .replay(1)
                .refCount()
                .switchMap { playlist -> playlistsDao.updatePlaylist(playlist as Playlist) }
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()
        updatedPlaylistObservable = saveResults.onlySuccess()

        // Failures from loading templates, loading the playlist and saving all reach the same
        // stream.
        errorObservable = Observable.merge(
                templateResults.onlyError(),
                playlistResults.onlyError(),
                saveResults.onlyError())

        // Loading at start and on every save request, cleared by any result, error or media map
        loadingObservable = Observable.merge(
                errorObservable.mapToFalse(),
                saveResults.mapToFalse(),
                mediaMapObservable.mapToFalse(),
                savedMedia.mapToTrue())
                .startWith(true)
                .distinctUntilChanged()
    }
}
