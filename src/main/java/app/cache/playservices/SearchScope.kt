package app.cache.playservices

/** The search screens' other name for zumba.com.syncplay.shared.SearchScope. */
typealias SearchScope = zumba.com.syncplay.shared.SearchScope
