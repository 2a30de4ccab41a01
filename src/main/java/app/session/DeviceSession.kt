package app.session

/** The first version's name for a device's session entry ([app.database.DeviceSession]). */
typealias DeviceSession = app.database.DeviceSession
