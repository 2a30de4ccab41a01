package zumba.com.syncplay.view.categories.select

/** The first commit's name (EditPlaylistFragment) for a picked music/video pair. */
typealias CategoryMediaResult = app.filters.MusicVideoPair
