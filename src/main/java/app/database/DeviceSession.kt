package app.database

/** The Firebase node of the user's media session ([com.google.firebase.database.DatabaseReference]) under the name its callers use. */
typealias DeviceSession = com.google.firebase.database.DatabaseReference
