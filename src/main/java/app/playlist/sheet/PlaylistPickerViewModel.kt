package app.playlist.sheet

/** The playlist picker's view model under the name used by app.audiosession.PlayerUiAction, TrackFunction. */
typealias PlaylistPickerViewModel = app.playlist3.BasePlaylistViewModel<*>
