package zumba.com.syncplay.databinding

/** The playlist media details screen's binding (app.binding.RelativeListBinding) under the name its callers use. */
typealias FragmentPlaylistMediaDetailsBinding = app.binding.RelativeListBinding
