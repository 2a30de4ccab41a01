package ipc.model

/** The name this package's callers use for [app.obtatra.model.TokenResult]. */
typealias TokenResult = app.obtatra.model.TokenResult
