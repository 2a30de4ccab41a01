package binding

/** The first commit's name for [app.binding.PlayerViewHolder]. */
typealias AudioPlayerBinding = app.binding.PlayerViewHolder
