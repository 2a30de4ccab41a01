package databinding

/** [app.binding.VideoActionsBinding] under the name used by app.ui.video.VideoListFragment. */
typealias VideoActionsBinding = app.binding.VideoActionsBinding
