package playlistdetails

/** The name this package's callers use for [app.playlist.PlaylistDetailsFragment]. */
typealias PlaylistDetailsFragment = app.playlist.PlaylistDetailsFragment
