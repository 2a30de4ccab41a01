package app.sqlite

/** The first version's name for the screens' toolbar builder ([app.toolbar.ToolbarBuilder]). */
typealias ToolbarBuilder = app.toolbar.ToolbarBuilder
