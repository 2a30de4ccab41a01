package databinding

/** The first commit's name (in this package) for the playlist details page's binding. */
typealias PageBinding = zumba.com.syncplay.databinding.FragmentPlaylistDetailsBinding
