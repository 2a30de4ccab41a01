package databinding

/** The first commit's name (app.music.ActionFunction) for the audio player's view holder binding. */
typealias AudioPlayerBinding = app.binding.PlayerViewHolder
