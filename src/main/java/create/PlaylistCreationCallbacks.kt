package create

/** The playlist editor's host callbacks under the name used by DispatchFunction. */
typealias PlaylistCreationCallbacks = app.adapters.PlaylistCreationCallbacks
