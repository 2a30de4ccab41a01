package version

/** The first commit's name for [app.appupdate.AppVersionParser]. */
typealias VersionParser = app.appupdate.AppVersionParser
