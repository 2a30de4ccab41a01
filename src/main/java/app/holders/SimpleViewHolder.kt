package app.holders

/** A row that binds nothing (MusicItemBinder's default, loading variant), the first commit's name (app.callbacks2.PlaylistFragment's placeholder row). */
typealias SimpleViewHolder = app.music.MusicItemBinder
