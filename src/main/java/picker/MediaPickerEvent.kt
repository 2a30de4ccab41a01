package picker

/** The first commit's name (EditPlaylistViewModel) for a media picked for template elements. */
typealias MediaPickerEvent = app.filters.MusicVideoPair
