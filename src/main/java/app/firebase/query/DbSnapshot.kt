package app.firebase.query

/** [com.google.firebase.database.DataSnapshot] under the name its callers use. */
typealias DbSnapshot = com.google.firebase.database.DataSnapshot
