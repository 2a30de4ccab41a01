/*
 * Declares the Retrofit endpoints for music: the catalog, categories, featured items, single
 * songs, favorites, stream asset URLs and play reporting. Some paths carry a v5 prefix and others
 * don't, so each endpoint's version is fixed here per method.
 */
package zumba.com.syncplay.api

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable
import zumba.com.syncplay.api.model.AddMusicToFavorites
import zumba.com.syncplay.api.model.AudioPlay
import zumba.com.syncplay.api.model.Featured
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.MusicCategory
import zumba.com.syncplay.api.model.MusicUrl

/**
 * Api for music network calls
 */
interface MusicApiService {
    @GET("v5/dcd/music")
    fun getMusic(): Observable<List<Music>>

    @GET("dcd/music/category")
    fun getMusicCategories(): Observable<List<MusicCategory>>

    @GET("v5/dcd/music/category/{id}")
    fun getMusicCategory(@Path("id") categoryId: Long): Observable<MusicCategory>

    /**
     * The asset URLs are requested for a specific device, which is identified by the device_token
     * query value.
     */
    @GET("dcd/music/{id}/assets")
    fun getMusicUrl(@Path("id") musicId: Long?, @Query("device_token") deviceToken: String): Observable<List<MusicUrl>>

    @GET("dcd/music/featured")
    fun getMusicFeatured(): Observable<List<Featured>>

    /**
     * MediaPlaysJobService sends the converted audio plays here as a JSON list in the request
     * body.
     */
    @POST("dcd/music/report_play")
    fun reportPlay(@Body audioPlays: List<AudioPlay>): Observable<ResponseBody>

    @GET("v5/dcd/music/{id}")
    fun getSongById(@Path("id") songId: Long): Observable<Music>

    @GET("v5/dcd/music/favorite")
    fun getFavoriteMusic(): Observable<List<Music>>

    @POST("v5/dcd/music/favorite")
    fun addMusicToFavorites(@Body body: AddMusicToFavorites): Observable<ResponseBody>

    /**
     * The id is a String here, while other music lookups use Long. Removal also sends a source
     * query value.
     */
    @DELETE("v5/dcd/music/favorite/{id}")
    fun removeMusicFromFavorites(@Path("id") musicId: String, @Query("source") source: String): Observable<ResponseBody>
}
