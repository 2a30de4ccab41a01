package velvetec

/** The downloaded playlists' repository (app.velvetec.PlaylistRepository) under the name its callers use. */
typealias ModularPlaylistRepository = app.velvetec.PlaylistRepository
