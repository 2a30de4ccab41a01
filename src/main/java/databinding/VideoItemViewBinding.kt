package databinding

/** [app.binding.VideoItemViewBinding] under the name used by app.ui.video.VideoListFragment. */
typealias VideoItemViewBinding = app.binding.VideoItemViewBinding
