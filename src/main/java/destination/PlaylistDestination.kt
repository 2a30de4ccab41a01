package destination

/** The playlist details screen under the name used by this package. */
typealias PlaylistDestination = app.playlist.PlaylistDetailsFragment
