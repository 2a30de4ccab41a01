/*
 * Supplies the music landing screen with category and featured-music streams taken from the
 * repositories. Each stream is wrapped in replay(1).refCount() once, at construction, and the
 * overriding getters return those same instances.
 */
package music

import android.content.res.Resources
import app.category.MusicCategoryRepository
import app.landing.BaseLandingViewModel
import rxresponse.Outcome as LoadResult
import reactive.Scheduler
import app.repository.MusicRepository
import rx.Observable
import sync.cache.Data as Response2
import zumba.com.syncplay.api.model.Featured
import zumba.com.syncplay.api.model.MusicCategory

class MusicHomePresenter(
    categoriesDao: MusicCategoryRepository,
    musicDao: MusicRepository,
    uiScheduler: Scheduler,
    resources: Resources
) : BaseLandingViewModel<MusicCategory>(uiScheduler, resources, true) {
    /**
     * replay(1).refCount() shares one upstream subscription among all current subscribers and
     * hands the latest result to late subscribers. Upstream is unsubscribed once the last
     * subscriber leaves.
     */
    val categoriesObservable: Observable<LoadResult<Response2<List<MusicCategory>>>> =
        categoriesDao.categories.replay(1).refCount()

    val featuredObservable: Observable<LoadResult<List<Featured>>> =
        musicDao.featuredMusicList.replay(1)
            .refCount()


    override val categories: Observable<LoadResult<Response2<List<MusicCategory>>>>
        get() = categoriesObservable

    override fun getHeaderTitle(): String {
        // The header title is read from the string resources on each call.
        return resources.getString(2131952078)
    }

    override val featured: Observable<LoadResult<List<Featured>>>
        get() = featuredObservable


}
