package playlists

/** The first commit's name for a playlist row (playlists.PlaylistAction). */
typealias PlaylistAdapterItem = playlists.PlaylistAction
