package app.playlist.sheet

/** The playlist picker's view model under the first commit's name (app.audiosession.PlayerUiAction, TrackFunction). */
typealias PlaylistPickerViewModel = app.playlist3.BasePlaylistViewModel<*>
