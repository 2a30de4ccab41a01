package app.ui.main

/** MainViewModel's app rate dialog state: true when the dialog is due. */
typealias RateDialogState = Boolean
