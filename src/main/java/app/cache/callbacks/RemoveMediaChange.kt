package app.cache.callbacks

/** The name this package's callers use for [app.cache.callbacks.PlaylistMediaChange.RemoveMediaChange]. */
typealias RemoveMediaChange = app.cache.callbacks.PlaylistMediaChange.RemoveMediaChange
