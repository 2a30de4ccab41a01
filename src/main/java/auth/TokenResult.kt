package auth

/** The name playlists.DispatchFunction uses for [app.obtatra.model.TokenResult]. */
typealias TokenResult = app.obtatra.model.TokenResult
