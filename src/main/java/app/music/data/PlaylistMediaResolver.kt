package app.music.data

/** The first commit's name for the store of synced (downloaded) playlists ([app.velvetec.DownloadStateStore]). */
typealias PlaylistMediaResolver = app.velvetec.DownloadStateStore
