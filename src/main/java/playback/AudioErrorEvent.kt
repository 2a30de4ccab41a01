package playback

/** The first commit's name (categories2.CategoryCallback) for [app.audio.error.AudioErrorEvent]. */
typealias AudioErrorEvent = app.audio.error.AudioErrorEvent
