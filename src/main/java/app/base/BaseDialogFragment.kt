package app.base

/** The first commit's name (AppRateDialog) for the dialogs' base class: the app's injected dialog base. */
typealias BaseDialogFragment = app.ui.base.BaseChildFragment
