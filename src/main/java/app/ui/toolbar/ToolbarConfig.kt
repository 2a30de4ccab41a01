package app.ui.toolbar

/** The toolbar config (app.toolbar.ToolbarConfig) under the name the landing screens import. */
typealias ToolbarConfig = app.toolbar.ToolbarConfig
