package smartlock

/** The name AuthStateManager imports for [auth.login.smartlock.SmartLockManager]. */
typealias SmartLockManager = auth.login.smartlock.SmartLockManager
