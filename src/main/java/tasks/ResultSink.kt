package tasks

/** The device entry that a session completes (a Firebase DatabaseReference) under the name its callers use. */
typealias ResultSink = com.google.firebase.database.DatabaseReference
