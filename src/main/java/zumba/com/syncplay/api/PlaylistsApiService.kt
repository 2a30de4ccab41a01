/*
 * Declares the Retrofit endpoints for the user's playlists: listing, fetching one, streaming URLs,
 * creating, cloning, updating and deleting, plus the playlist templates.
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
import zumba.com.syncplay.api.model.ClonePlaylistRequest
import zumba.com.syncplay.api.model.CreatePlaylistRequest
import zumba.com.syncplay.api.model.CreatePlaylistResponse
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.PlaylistSongUrl
import zumba.com.syncplay.api.model.SimplePlaylist
import zumba.com.syncplay.api.model.Template

interface PlaylistsApiService {
    /**
     * Returns SimplePlaylist items. The full Playlist comes from getUserPlaylist by id.
     */
    @GET("dcd/playlist/user")
    fun getUserPlaylists(): Observable<List<SimplePlaylist>>

    @GET("v5/dcd/playlist/user/{id}")
    fun getUserPlaylist(@Path("id") playlistId: Long): Observable<Playlist>

    /**
     * As with music assets, the stream URLs are requested for one device, given by device_token.
     */
    @GET("dcd/playlist/user/{id}/stream")
    fun getPlaylistUrls(@Path("id") playlistId: Long, @Query("device_token") deviceToken: String): Observable<List<PlaylistSongUrl>>

    @POST("v5/dcd/playlist/user")
    fun createPlaylist(@Body createPlaylistRequest: CreatePlaylistRequest): Observable<CreatePlaylistResponse>

    @DELETE("v5/dcd/playlist/user/{id}")
    fun deletePlaylist(@Path("id") playlistId: Long): Observable<ResponseBody>

    /**
     * Cloning responds with the complete new Playlist, not with an id.
     */
    @POST("v5/dcd/playlist/user/clone")
    fun clonePlaylist(@Body request: ClonePlaylistRequest): Observable<Playlist>

    @GET("dcd/playlist/templates")
    fun getTemplates(): Observable<List<Template>>

    /**
     * The update is a POST that sends the whole Playlist to the playlist's id path and gets the
     * saved Playlist back.
     */
    @POST("v5/dcd/playlist/user/{id}")
    fun updatePlaylist(@Path("id") playlistId: Long, @Body playlist: Playlist): Observable<Playlist>
}
