package picker

/** A media picked for template elements under the name used by EditPlaylistViewModel. */
typealias MediaPickerEvent = app.filters.MusicVideoPair
