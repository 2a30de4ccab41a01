package databinding

/** [app.binding.TextPairBinding] under the name used by app.ui.video.VideoListFragment. */
typealias ItemLoadingBinding = app.binding.TextPairBinding
