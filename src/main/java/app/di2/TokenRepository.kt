package app.di2

/** The store of the session's tokens ([account.TokenRepository]) under the name this package uses. */
typealias TokenRepository = account.TokenRepository
