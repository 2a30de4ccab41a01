package adapters

/** [app.adapters.DelegatingCallback] under the name its callers use. */
typealias DelegatingCallback = app.adapters.DelegatingCallback
