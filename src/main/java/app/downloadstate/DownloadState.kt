package app.downloadstate

/** The first commit's name for a playlist's download state ([downloadstate.PlaylistDownloadState]). */
typealias DownloadState = downloadstate.PlaylistDownloadState
