package playlist

/** The playlist editor's main presenter under the first commit's name (app.music.MusicPresenter). */
typealias PlaylistMainPresenter = app.cache.callbacks.EditPlaylistViewModel
