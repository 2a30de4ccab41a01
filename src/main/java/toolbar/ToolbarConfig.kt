package toolbar

/** The name this package's callers use for [app.toolbar.ToolbarConfig]. */
typealias ToolbarConfig = app.toolbar.ToolbarConfig
