package outcome

/** The first commit's name for the smart lock's credentials event (SmartLockResultEvent.Credentials). */
typealias Success = auth.login.smartlock.SmartLockResultEvent.Credentials
