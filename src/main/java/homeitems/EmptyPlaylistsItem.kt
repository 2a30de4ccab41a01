package homeitems

/** The first commit's name for the home screen's row shown when there are no playlists (app.home.items.PlaceholderItem). */
typealias EmptyPlaylistsItem = app.home.items.PlaceholderItem
