package session

/**
 * The first version's name for the cast session listener whose callbacks do nothing,
 * [app.cast.session.CastSessionListener]; T names the session type (a cast session).
 */
typealias BaseSessionListener<T> = app.cast.session.CastSessionListener
