package databinding

/** [app.binding.ToolbarBinding] under the name its callers use. */
typealias LayoutBaseToolbarBinding = app.binding.ToolbarBinding
