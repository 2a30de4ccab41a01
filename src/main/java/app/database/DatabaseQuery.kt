package app.database

/** The first commit's name for a Firebase database query ([com.google.firebase.database.Query]). */
typealias DatabaseQuery = com.google.firebase.database.Query
