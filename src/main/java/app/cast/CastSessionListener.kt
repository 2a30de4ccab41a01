package app.cast

/** The first commit's name (ControllerAdapter) for the cast session listener that feeds an emitter. */
typealias CastSessionListener = app.cast2.CastSessionListener
