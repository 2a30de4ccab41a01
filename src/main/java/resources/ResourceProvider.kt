package resources

/** The first commit's name (app.playlist.ui.MultiCaseFunction) for the context that gives resources. */
typealias ResourceProvider = android.content.Context
