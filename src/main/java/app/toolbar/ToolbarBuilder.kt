package app.toolbar

/** Hands a fragment's [ToolbarConfig] to BaseFragment, which builds the toolbar from it. */
class ToolbarBuilder(val config: ToolbarConfig)
