package databinding

/** The first version's name for [app.binding.VideoActionsBinding] (app.ui.video.VideoListFragment). */
typealias VideoActionsBinding = app.binding.VideoActionsBinding
