package bindingutils

/** The first version's name for [androidx.viewbinding.ViewBindings]. */
typealias ViewLookup = androidx.viewbinding.ViewBindings
