package app.di2

/** The first commit's name (in this package) for the store of the session's tokens ([account.TokenRepository]). */
typealias TokenRepository = account.TokenRepository
