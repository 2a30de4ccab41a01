package databinding

/** The playlist details page's binding under the name this package uses. */
typealias PageBinding = zumba.com.syncplay.databinding.FragmentPlaylistDetailsBinding
