package app.database

/** [com.google.firebase.database.FirebaseDatabase] under the name used by UserScopedDatabase. */
typealias RealtimeDatabase = com.google.firebase.database.FirebaseDatabase
