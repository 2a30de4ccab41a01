package create

/** The first commit's name (DispatchFunction) for the playlist editor's host callbacks. */
typealias PlaylistCreationCallbacks = app.adapters.PlaylistCreationCallbacks
