package app.audiosession

/** The first commit's name for the handler that selects the bottom bar's tab (PlayerActionHandler). */
typealias TabSelectionHandler = PlayerActionHandler
