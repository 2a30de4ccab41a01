package app.database

/** The first commit's name (UserScopedDatabase) for [com.google.firebase.database.FirebaseDatabase]. */
typealias RealtimeDatabase = com.google.firebase.database.FirebaseDatabase
