package app.addtoplaylist

/** [zumba.com.syncplay.view.addtoplaylist.AddToPlaylistViewModel] under the name its callers use. */
typealias AddToPlaylistViewModel = zumba.com.syncplay.view.addtoplaylist.AddToPlaylistViewModel
