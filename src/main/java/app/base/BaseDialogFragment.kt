package app.base

/** The first commit's name (AppRateDialog) for the dialogs' base class. */
typealias BaseDialogFragment = androidx.fragment.app.DialogFragment
