package app.playback

/** The insets mapping function under the first commit's name (app.callbacks2.MultiCaseFunction). */
typealias MappingFunction = app.dispatch.MappingFunction
