package session

/**
 * The cast session listener whose callbacks do nothing ([app.cast.session.CastSessionListener]),
 * under the name its callers use; T names the session type (a cast session).
 */
typealias BaseSessionListener<T> = app.cast.session.CastSessionListener
