package app.binding

/** A view binding under the name used by app.callbacks2.PlayerControlsViewHolder. */
typealias ViewBindingBase = androidx.viewbinding.ViewBinding
