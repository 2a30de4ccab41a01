package app.binding

/** A view binding under the first commit's name (app.callbacks2.PlayerControlsViewHolder). */
typealias ViewBindingBase = androidx.viewbinding.ViewBinding
