package binding

/** [app.binding.PlayerViewHolder] under the name its callers use. */
typealias AudioPlayerBinding = app.binding.PlayerViewHolder
