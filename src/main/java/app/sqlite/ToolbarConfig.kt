package app.sqlite

/** A toolbar's settings ([app.toolbar.ToolbarConfig]) under the name its callers use. */
typealias ToolbarConfig = app.toolbar.ToolbarConfig
