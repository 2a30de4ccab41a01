package playback

/** [app.audio.error.AudioErrorEvent] under the name used by categories2.CategoryCallback. */
typealias AudioErrorEvent = app.audio.error.AudioErrorEvent
