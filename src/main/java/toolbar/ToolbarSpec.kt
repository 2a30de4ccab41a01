package toolbar

/** The first commit's name (categories.CategoryFragment) for [app.toolbar.ToolbarConfig], a toolbar's spec. */
typealias ToolbarSpec = app.toolbar.ToolbarConfig
