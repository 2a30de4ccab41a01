package app.user2

/** The signed-in user's profile ([User]) under the name used by app.playlist.ui.PlaylistActionFunction. */
typealias UserProfile = User
