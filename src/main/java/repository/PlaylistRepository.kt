package repository

/** The name this package's callers use for [app.repository.PlaylistRepository]. */
typealias PlaylistRepository = app.repository.PlaylistRepository
