package databinding

/** The first version's name for [app.binding.TextPairBinding] (app.ui.video.VideoListFragment). */
typealias ItemLoadingBinding = app.binding.TextPairBinding
