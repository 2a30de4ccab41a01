package databinding

/** The first commit's name (app.music.MusicListFragment) for the info row's image-and-texts binding. */
typealias InfoBinding = app.binding.LinearImageTextBinding
