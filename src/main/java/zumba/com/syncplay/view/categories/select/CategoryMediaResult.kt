package zumba.com.syncplay.view.categories.select

/** A picked music/video pair under the name used by EditPlaylistFragment. */
typealias CategoryMediaResult = app.filters.MusicVideoPair
