package velvetec

/** The name this package's callers use for [app.velvetec.PermissionChecker]. */
typealias PermissionChecker = app.velvetec.PermissionChecker
