package app.database

/** A Firebase database query ([com.google.firebase.database.Query]) under the name its callers use. */
typealias DatabaseQuery = com.google.firebase.database.Query
