package bindings

/** The item sheet's frame binding (UiActionFunction kind 1 sets its title) under the name its callers use. */
typealias SearchPresenterHolder = zumba.com.syncplay.databinding.BottomSheetFrameBinding
