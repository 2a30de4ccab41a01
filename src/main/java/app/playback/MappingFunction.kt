package app.playback

/** The insets mapping function under the name used by app.callbacks2.MultiCaseFunction. */
typealias MappingFunction = app.dispatch.MappingFunction
