package app.music.fetch

/** The first commit's name for the Fetch download client the music downloads run on ([app.download.DownloadManager]). */
typealias FetchProvider = app.download.DownloadManager
