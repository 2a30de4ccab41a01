package databinding

/** The first version's name for [app.binding.ToolbarBinding]. */
typealias LayoutBaseToolbarBinding = app.binding.ToolbarBinding
