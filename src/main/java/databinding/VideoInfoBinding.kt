package databinding

/** The first version's name for [app.binding.VideoInfoBinding] (app.ui.video.VideoListFragment). */
typealias VideoInfoBinding = app.binding.VideoInfoBinding
