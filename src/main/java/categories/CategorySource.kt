package categories

import app.category.MusicCategoryRepository
import app.category.VideoCategoryRepository
import rx.Observable
import rx.functions.Func0
import rxresponse.Outcome as LoadResult
import zumba.com.syncplay.api.model.Category
import zumba.com.syncplay.api.model.MediaType

/**
 * The load of the category the params name, from the video or the music category repository
 * depending on its media type (each repository keeps one shared stream per id).
 */
class CategorySource(val categoryParams: CategoryParams,
                     val videoCategoryDao: VideoCategoryRepository,
                     val musicCategoryDao: MusicCategoryRepository) : Func0<Observable<LoadResult<Category>>> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): Observable<LoadResult<Category>> =
            if (categoryParams.mediaType == MediaType.VIDEO) {
                videoCategoryDao.cache.get(categoryParams.id) as Observable<LoadResult<Category>>
            } else {
                musicCategoryDao.cache.get(categoryParams.id) as Observable<LoadResult<Category>>
            }
}
