package app.settings

/** A settings screen's action function (app.adapters.DispatchAction kind 12). */
typealias SettingsFunction = (Any?) -> Any?
