package remote

/** The Firebase-backed media session manager under the name its callers use. */
typealias FirebaseMediaSessionManager = app.mediasession.MediaSessionManager
