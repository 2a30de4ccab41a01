package common

/** The first version's name for [app.ui.base.BaseChildFragment]. */
typealias AppDialogFragment = app.ui.base.BaseChildFragment
