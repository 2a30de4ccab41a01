package bindings

/** The name this package's callers use for [androidx.viewbinding.ViewBinding]. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
