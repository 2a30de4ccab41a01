package app.playlist2

/** The video-selection callback the playlist adapters invoke (a one-argument function) under the name its callers use. */
typealias VideoSelector = (Any?) -> Any?
