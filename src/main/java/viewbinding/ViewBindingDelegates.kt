package viewbinding

/** The fragments' view binding delegates under the name its callers use. */
typealias ViewBindingDelegates = app.ui.binding.ViewBindingDelegates
