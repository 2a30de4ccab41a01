package app.navigation

/** The first commit's name (EditPlaylistActionFunction) for what a logged-out user asked to do next. */
typealias AddNextPlaylist = session.LoggedOutUserAction
