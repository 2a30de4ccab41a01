package menus

/** The first commit's name (menus) for the toolbar settings. */
typealias ToolbarConfig = app.toolbar.ToolbarConfig
