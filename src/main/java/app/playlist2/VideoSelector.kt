package app.playlist2

/** The first commit's name for the video-selection callback the playlist adapters invoke (a one-argument function). */
typealias VideoSelector = (Any?) -> Any?
