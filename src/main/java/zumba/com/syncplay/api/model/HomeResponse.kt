package zumba.com.syncplay.api.model

/**
 * Banners and featured share the Featured type; lists are non-null but may be empty.
 */
data class HomeResponse(
    val banners: List<Featured>,
    val userPlaylists: List<SimplePlaylist>,
    val featured: List<Featured>
)

/** The user's playlists shown on the home screen ([HomeResponse.userPlaylists]). */
val HomeResponse.playlistContent: List<SimplePlaylist>
    get() = userPlaylists
