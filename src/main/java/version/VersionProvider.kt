package version

/** The app's version source under the name MainActivity imports. */
typealias VersionProvider = app.version.VersionProvider
