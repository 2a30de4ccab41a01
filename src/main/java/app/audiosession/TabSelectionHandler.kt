package app.audiosession

/** The handler that selects the bottom bar's tab (PlayerActionHandler) under the name its callers use. */
typealias TabSelectionHandler = PlayerActionHandler
