package app.binding

/** A view binding under the first commit's name (app.callbacks2.ToggleItemViewHolder). */
typealias LayoutBinding = androidx.viewbinding.ViewBinding
