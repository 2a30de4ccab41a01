package app.dialogs

/** The progress dialog that app.adapters.DispatchFunction kind 3 dismisses. */
typealias ProgressDialogFragment = androidx.fragment.app.DialogFragment
