package app.music.fetch

/** The Fetch download client the music downloads run on ([app.download.DownloadManager]) under the name its callers use. */
typealias FetchProvider = app.download.DownloadManager
