package zumba.com.syncplay.databinding

/** The first commit's name for the playlist media details screen's binding (app.binding.RelativeListBinding). */
typealias FragmentPlaylistMediaDetailsBinding = app.binding.RelativeListBinding
