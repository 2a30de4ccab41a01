package app.databinding

/** A video row's binding under the name used by app.preferences.UiEventHandler. */
typealias VideoItemBinding = app.binding.SwipeItemBinding2
