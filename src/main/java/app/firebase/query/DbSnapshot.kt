package app.firebase.query

/** The first commit's name for [com.google.firebase.database.DataSnapshot]. */
typealias DbSnapshot = com.google.firebase.database.DataSnapshot
