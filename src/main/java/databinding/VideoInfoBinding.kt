package databinding

/** [app.binding.VideoInfoBinding] under the name used by app.ui.video.VideoListFragment. */
typealias VideoInfoBinding = app.binding.VideoInfoBinding
