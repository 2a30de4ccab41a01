package velvetec

/** The first commit's name for the downloaded playlists' repository (app.velvetec.PlaylistRepository). */
typealias ModularPlaylistRepository = app.velvetec.PlaylistRepository
