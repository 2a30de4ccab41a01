package app.navigation

/** What a logged-out user asked to do next under the name used by EditPlaylistActionFunction. */
typealias AddNextPlaylist = session.LoggedOutUserAction
