package app.downloadstate

/** A playlist's download state ([downloadstate.PlaylistDownloadState]) under the name its callers use. */
typealias DownloadState = downloadstate.PlaylistDownloadState
