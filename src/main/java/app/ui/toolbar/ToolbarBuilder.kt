package app.ui.toolbar

/** The toolbar builder (app.toolbar.ToolbarBuilder) under the name the landing screens import. */
typealias ToolbarBuilder = app.toolbar.ToolbarBuilder
