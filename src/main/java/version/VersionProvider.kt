package version

/** The first commit's name for the app's version source (app.version.VersionProvider), as MainActivity imports it. */
typealias VersionProvider = app.version.VersionProvider
