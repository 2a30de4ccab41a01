package app.playlists

/** The first commit's name for [app.repository.PlaylistRepository]. */
typealias PlaylistStore = app.repository.PlaylistRepository
