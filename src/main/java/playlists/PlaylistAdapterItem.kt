package playlists

/** A playlist row (playlists.PlaylistAction) under the name its callers use. */
typealias PlaylistAdapterItem = playlists.PlaylistAction
