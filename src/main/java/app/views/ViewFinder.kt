package app.views

/** The view lookup helpers (androidx ViewBindings) under the name its callers use. */
typealias ViewFinder = androidx.viewbinding.ViewBindings
