package resources

/** The context that gives resources under the name used by app.playlist.ui.MultiCaseFunction. */
typealias ResourceProvider = android.content.Context
