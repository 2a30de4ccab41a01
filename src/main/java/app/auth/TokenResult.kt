package app.auth

/** The first commit's name (in this package) for a token another app handed over ([app.obtatra.model.TokenResult]). */
typealias TokenResult = app.obtatra.model.TokenResult
