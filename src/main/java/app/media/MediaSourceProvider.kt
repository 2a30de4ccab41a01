package app.media

/** [app.media2.SourceProvider] under the name AudioPlayer imports. */
typealias MediaSourceProvider = app.media2.SourceProvider
