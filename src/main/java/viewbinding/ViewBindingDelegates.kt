package viewbinding

/** The first version's name for the fragments' view binding delegates. */
typealias ViewBindingDelegates = app.ui.binding.ViewBindingDelegates
