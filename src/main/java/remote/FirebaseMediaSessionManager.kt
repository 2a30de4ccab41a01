package remote

/** The first version's name for the Firebase-backed media session manager. */
typealias FirebaseMediaSessionManager = app.mediasession.MediaSessionManager
