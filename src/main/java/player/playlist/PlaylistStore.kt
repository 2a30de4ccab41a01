/*
 * Bundles what a playlist screen shares: the presenter, the playback controller, the favorites
 * repository and the UI scheduler. It also holds PublishSubjects for chapter, category, rewind and
 * expand events, which reach only current subscribers and replay nothing. Subscriptions made here
 * are collected in one CompositeSubscription.
 */
package player.playlist

import app.callbacks2.CallbackAdapter
import app.music.download.PlayerActionFunction
import qualarel.com.zumbacommons.extensions.addTo
import player.VideoPlaybackController
import favorites.VideoFavoritesRepository
import zumba.com.syncplay.view.video.VideoPresenter
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.Chapter
import kotlin.Unit

class PlaylistStore(val mainPresenter: VideoPresenter,
                    val videoSession: VideoPlaybackController,
                    val favoriteVideoDao: VideoFavoritesRepository,
                    val uiScheduler: rx.Scheduler,
) {

    /**
     * Video chapter selected
     */
    val chapterSelected = rx.subjects.PublishSubject.create<Chapter>()

    /**
     * Video category selected
     */
    val categorySelected = rx.subjects.PublishSubject.create<Category>()

    /**
     * Rewind clicked
     */
    val rewindClicked = rx.subjects.PublishSubject.create<Unit>()

    /**
     * Expand view clicked by user
     */
    val expandViewClicked = rx.subjects.PublishSubject.create<Unit>()

    /**
     * All subscriptions created in this store
     */
    val subscriptions = rx.subscriptions.CompositeSubscription()

    /**
     * Chapter selections go through a CallbackAdapter wrapping PlayerActionFunction(this, 1) with
     * code 6. This starts at construction and lasts until subscriptions is unsubscribed.
     */
    init {
        // Handle chapter selection
        chapterSelected.subscribe(CallbackAdapter(PlayerActionFunction(this, 1), 6)::callAction)
                .addTo(subscriptions)
    }
}
