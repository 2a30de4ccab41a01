package app.sqlite

/** The first version's name for a toolbar's settings ([app.toolbar.ToolbarConfig]). */
typealias ToolbarConfig = app.toolbar.ToolbarConfig
