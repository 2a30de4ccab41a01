package fetchutil

/** The music files' migrator (app.registry.DownloadRegistry) under the name its callers use. */
typealias FileMigrator = app.registry.DownloadRegistry
