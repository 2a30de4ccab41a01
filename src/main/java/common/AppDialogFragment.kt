package common

/** [app.ui.base.BaseChildFragment] under the name its callers use. */
typealias AppDialogFragment = app.ui.base.BaseChildFragment
