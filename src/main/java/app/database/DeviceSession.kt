package app.database

/** The first commit's name for the Firebase node of the user's media session ([com.google.firebase.database.DatabaseReference]). */
typealias DeviceSession = com.google.firebase.database.DatabaseReference
