package app.dialogs

/** An item sheet whose choice is confirmed ([app.playlist.sheet.BottomSheetFragment], any item type) under the name its callers use. */
typealias ConfirmationBottomSheet = app.playlist.sheet.BottomSheetFragment<*>
