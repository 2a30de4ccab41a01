package app.auth

/** A token another app handed over ([app.obtatra.model.TokenResult]) under the name this package uses. */
typealias TokenResult = app.obtatra.model.TokenResult
