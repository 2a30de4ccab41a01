package app.views

/** The first commit's name for the view lookup helpers (androidx ViewBindings). */
typealias ViewFinder = androidx.viewbinding.ViewBindings
