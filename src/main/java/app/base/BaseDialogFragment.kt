package app.base

/** The dialogs' base class (the app's injected dialog base) under the name used by AppRateDialog. */
typealias BaseDialogFragment = app.ui.base.BaseChildFragment
