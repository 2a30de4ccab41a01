package app.session

/** A device's session entry ([app.database.DeviceSession]) under the name its callers use. */
typealias DeviceSession = app.database.DeviceSession
