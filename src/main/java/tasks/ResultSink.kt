package tasks

/** The first version's name for the device entry that a session completes (a Firebase DatabaseReference). */
typealias ResultSink = com.google.firebase.database.DatabaseReference
