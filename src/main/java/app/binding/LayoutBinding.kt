package app.binding

/** A view binding under the name used by app.callbacks2.ToggleItemViewHolder. */
typealias LayoutBinding = androidx.viewbinding.ViewBinding
