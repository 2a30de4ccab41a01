package app.music.data

/** The store of synced (downloaded) playlists ([app.velvetec.DownloadStateStore]) under the name its callers use. */
typealias PlaylistMediaResolver = app.velvetec.DownloadStateStore
