package app

/** The name this package's callers use for [zumba.com.syncplay.R]. */
typealias R = zumba.com.syncplay.R
