package menus

/** The toolbar settings under the name used by this package. */
typealias ToolbarConfig = app.toolbar.ToolbarConfig
