package app.playlist

/** The screens' toolbar settings, under the name the first screens import. */
typealias ToolbarConfig = app.toolbar.ToolbarConfig
