package toolbar

/** The name this package's callers use for [app.toolbar.ToolbarBuilder]. */
typealias ToolbarBuilder = app.toolbar.ToolbarBuilder
