package fetchutil

/** The first commit's name for the music files' migrator (app.registry.DownloadRegistry). */
typealias FileMigrator = app.registry.DownloadRegistry
