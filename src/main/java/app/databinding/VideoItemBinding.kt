package app.databinding

/** The first commit's name (app.preferences.UiEventHandler) for a video row's binding. */
typealias VideoItemBinding = app.binding.SwipeItemBinding2
