package viewutils

/** The first commit's name for the view binding helpers (androidx ViewBindings). */
typealias ViewBindings = androidx.viewbinding.ViewBindings
