package adapters

/** The first version's name for [app.adapters.DelegatingCallback]. */
typealias DelegatingCallback = app.adapters.DelegatingCallback
