package app.holders

/** A row that binds nothing (MusicItemBinder's default, loading variant), under the name app.callbacks2.PlaylistFragment uses for its placeholder row. */
typealias SimpleViewHolder = app.music.MusicItemBinder
