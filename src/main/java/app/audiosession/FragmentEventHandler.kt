package app.audiosession

/** The handler that shows the fragments the navigation streams emit (SessionActionHandler) under the name its callers use. */
typealias FragmentEventHandler = SessionActionHandler
