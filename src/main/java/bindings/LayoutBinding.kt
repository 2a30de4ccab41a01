package bindings

/** A list row's view binding, under the name PlaylistsHeaderViewHolder takes it by. */
typealias LayoutBinding = androidx.viewbinding.ViewBinding
