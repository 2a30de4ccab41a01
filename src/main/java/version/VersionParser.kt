package version

/** [app.appupdate.AppVersionParser] under the name its callers use. */
typealias VersionParser = app.appupdate.AppVersionParser
