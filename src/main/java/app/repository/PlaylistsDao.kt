package app.repository

/** [PlaylistRepository] under the name TrimViewModel imports. */
typealias PlaylistsDao = PlaylistRepository
