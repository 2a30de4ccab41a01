package toolbar

/** [app.toolbar.ToolbarConfig], a toolbar's spec, under the name used by categories.CategoryFragment. */
typealias ToolbarSpec = app.toolbar.ToolbarConfig
