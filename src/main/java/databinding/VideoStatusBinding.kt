package databinding

/** [app.binding.VideoStatusBinding] under the name used by app.ui.video.VideoListFragment. */
typealias VideoStatusBinding = app.binding.VideoStatusBinding
