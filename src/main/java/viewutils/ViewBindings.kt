package viewutils

/** The view binding helpers (androidx ViewBindings) under the name its callers use. */
typealias ViewBindings = androidx.viewbinding.ViewBindings
