package bindings

/** The first version's name for the item sheet's frame binding (UiActionFunction kind 1 sets its title). */
typealias SearchPresenterHolder = zumba.com.syncplay.databinding.BottomSheetFrameBinding
