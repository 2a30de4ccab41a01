package databinding

/** The info row's image-and-texts binding under the name used by app.music.MusicListFragment. */
typealias InfoBinding = app.binding.LinearImageTextBinding
