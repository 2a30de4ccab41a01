package app.playlist.media

/** The first commit's name (app.music.MusicListFragment) for the list's header item. */
typealias HeaderAdapterItem = HeaderViewAdapterItem
