package app.dialogs

/** The first commit's name for an item sheet whose choice is confirmed ([app.playlist.sheet.BottomSheetFragment], any item type). */
typealias ConfirmationBottomSheet = app.playlist.sheet.BottomSheetFragment<*>
