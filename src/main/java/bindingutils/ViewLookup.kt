package bindingutils

/** [androidx.viewbinding.ViewBindings] under the name its callers use. */
typealias ViewLookup = androidx.viewbinding.ViewBindings
