package ipc

/** A token request from another app under the name playlists.DispatchFunction imports. */
typealias TokenRequest = app.messenger.MessageRequest
