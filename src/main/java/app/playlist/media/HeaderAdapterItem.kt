package app.playlist.media

/** The list's header item under the name used by app.music.MusicListFragment. */
typealias HeaderAdapterItem = HeaderViewAdapterItem
