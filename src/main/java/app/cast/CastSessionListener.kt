package app.cast

/** The cast session listener that feeds an emitter under the name used by ControllerAdapter. */
typealias CastSessionListener = app.cast2.CastSessionListener
