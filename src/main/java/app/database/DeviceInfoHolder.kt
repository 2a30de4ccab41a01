package app.database

/** The first commit's name (UserScopedDatabase) for a read of the user's Firebase node ([com.google.firebase.database.DataSnapshot]). */
typealias DeviceInfoHolder = com.google.firebase.database.DataSnapshot
