package playlist

/** The playlist editor's main presenter under the name used by app.music.MusicPresenter. */
typealias PlaylistMainPresenter = app.cache.callbacks.EditPlaylistViewModel
