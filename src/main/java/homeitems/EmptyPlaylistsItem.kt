package homeitems

/** The home screen's row shown when there are no playlists (app.home.items.PlaceholderItem) under the name its callers use. */
typealias EmptyPlaylistsItem = app.home.items.PlaceholderItem
