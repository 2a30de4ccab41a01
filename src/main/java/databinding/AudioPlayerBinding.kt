package databinding

/** The audio player's view holder binding under the name used by app.music.ActionFunction. */
typealias AudioPlayerBinding = app.binding.PlayerViewHolder
