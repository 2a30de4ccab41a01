package databinding

/** The first version's name for [app.binding.VideoItemViewBinding] (app.ui.video.VideoListFragment). */
typealias VideoItemViewBinding = app.binding.VideoItemViewBinding
