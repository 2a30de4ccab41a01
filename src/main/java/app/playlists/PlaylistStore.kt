package app.playlists

/** [app.repository.PlaylistRepository] under the name its callers use. */
typealias PlaylistStore = app.repository.PlaylistRepository
