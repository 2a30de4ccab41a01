package app.sqlite

/** The screens' toolbar builder ([app.toolbar.ToolbarBuilder]) under the name its callers use. */
typealias ToolbarBuilder = app.toolbar.ToolbarBuilder
