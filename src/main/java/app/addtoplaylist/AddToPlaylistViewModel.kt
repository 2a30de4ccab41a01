package app.addtoplaylist

/** The first version's name for [zumba.com.syncplay.view.addtoplaylist.AddToPlaylistViewModel]. */
typealias AddToPlaylistViewModel = zumba.com.syncplay.view.addtoplaylist.AddToPlaylistViewModel
