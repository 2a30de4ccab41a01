package databinding

/** The first version's name for [app.binding.VideoStatusBinding] (app.ui.video.VideoListFragment). */
typealias VideoStatusBinding = app.binding.VideoStatusBinding
