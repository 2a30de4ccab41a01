package app.audiosession

/** The first commit's name for the handler that shows the fragments the navigation streams emit (SessionActionHandler). */
typealias FragmentEventHandler = SessionActionHandler
