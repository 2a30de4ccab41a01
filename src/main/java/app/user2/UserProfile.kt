package app.user2

/** The first commit's name (app.playlist.ui.PlaylistActionFunction) for the signed-in user's profile ([User]). */
typealias UserProfile = User
