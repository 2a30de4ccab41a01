package outcome

/** The smart lock's credentials event (SmartLockResultEvent.Credentials) under the name its callers use. */
typealias Success = auth.login.smartlock.SmartLockResultEvent.Credentials
