package destination

/** The first commit's name (destination) for the playlist details screen. */
typealias PlaylistDestination = app.playlist.PlaylistDetailsFragment
