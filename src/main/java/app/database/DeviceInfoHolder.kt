package app.database

/** A read of the user's Firebase node ([com.google.firebase.database.DataSnapshot]) under the name used by UserScopedDatabase. */
typealias DeviceInfoHolder = com.google.firebase.database.DataSnapshot
