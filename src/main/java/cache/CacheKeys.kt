/*
 * Pairs each cached payload's string key with the Gson reflection Type used to deserialize it. The
 * fixed entries are built once as properties of this singleton, while playlist entries are built
 * on demand by forPlaylist from a playlist id. Each anonymous TypeToken subclass keeps generic
 * arguments such as List<Music>, which erasure would otherwise drop.
 */
package cache

import keys.KeyFormatter
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import zumba.com.syncplay.api.model.Featured
import zumba.com.syncplay.api.model.HomeResponse
import zumba.com.syncplay.api.model.Music
import zumba.com.syncplay.api.model.MusicCategory
import zumba.com.syncplay.api.model.Playlist
import zumba.com.syncplay.api.model.Template
import zumba.com.syncplay.api.model.Video
import zumba.com.syncplay.api.model.VideoCategory

object CacheKeys {

    val homeKey = CacheInput("home", object : TypeToken<HomeResponse>() {}.type)
    val musicKey = CacheInput("music", object : TypeToken<List<Music>>() {}.type)
    val musicFeaturedKey = CacheInput("music_featured", object : TypeToken<List<Featured>>() {}.type)
    /**
     * Shares the List<Music> type with musicKey, but the distinct key keeps the two lists stored
     * separately.
     */
    val favoriteMusicKey = CacheInput("favorite_music", object : TypeToken<List<Music>>() {}.type)
    val musicCategoriesKey = CacheInput("music_categories", object : TypeToken<List<MusicCategory>>() {}.type)
    val videosKey = CacheInput("videos", object : TypeToken<List<Video>>() {}.type)
    val videoFeaturedKey = CacheInput("video_featured", object : TypeToken<List<Featured>>() {}.type)
    val favoriteVideosKey = CacheInput("favorite_videos", object : TypeToken<List<Video>>() {}.type)
    val videoCategoriesKey = CacheInput("video_categories", object : TypeToken<List<VideoCategory>>() {}.type)
    val templatesKey = CacheInput("templates", object : TypeToken<List<Template>>() {}.type)

    fun forPlaylist(id: Long): CacheInput {
        // The key is produced by KeyFormatter from the id and this template, so each id gets its
        // own entry.
        val key = KeyFormatter.format(id, "playlist._")
        val type = object : TypeToken<Playlist>() {}.type
        return CacheInput(key, type)
    }

    data class CacheInput(val key: String, val type: Type)
}
