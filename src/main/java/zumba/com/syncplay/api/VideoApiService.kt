/*
 * Declares the Retrofit endpoints for video: the catalog, categories, featured items, single
 * videos, favorites and play reporting.
 */
package zumba.com.syncplay.api

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable
import zumba.com.syncplay.api.model.AddVideoToFavorites
import zumba.com.syncplay.api.model.Featured
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.VideoCategory
import zumba.com.syncplay.api.model.VideoPlay

/**
 * Api for video network calls
 */
interface VideoApiService {
    /**
     * The video catalog and lookups use the v6 prefix, while favorite changes and reporting use
     * unversioned paths.
     */
    @GET("v6/dcd/video")
    fun getVideo(): Observable<List<Video>>

    @POST("dcd/video/favorite")
    fun addVideoToFavorites(@Body body: AddVideoToFavorites): Observable<ResponseBody>

    /**
     * Video ids are Strings throughout this interface, while category ids are Longs.
     */
    @DELETE("dcd/video/favorite/{id}")
    fun removeVideoFromFavorites(@Path("id") videoId: String): Observable<ResponseBody>

    @GET("v6/dcd/video/{id}")
    fun getVideoById(@Path("id") videoId: String): Observable<Video>

    /**
     * MediaPlaysJobService sends its converted VideoPlay list here.
     */
    @POST("dcd/video/report_play")
    fun reportVideoPlay(@Body audioPlays: List<VideoPlay>): Observable<ResponseBody>

    @GET("dcd/video/category")
    fun getVideoCategories(): Observable<List<VideoCategory>>

    @GET("dcd/video/featured")
    fun getVideoFeatured(): Observable<List<Featured>>

    /**
     * The category id parameter is declared nullable, and Retrofit fills it into the path.
     */
    @GET("v6/dcd/video/category/{id}")
    fun getVideoCategory(@Path("id") categoryId: Long?): Observable<VideoCategory>

    @GET("v6/dcd/video/favorite")
    fun getFavoriteVideos(): Observable<List<Video>>
}
