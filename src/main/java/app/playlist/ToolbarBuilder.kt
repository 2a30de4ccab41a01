package app.playlist

/** The screens' toolbar builder, under the name the first screens import. */
typealias ToolbarBuilder = app.toolbar.ToolbarBuilder
