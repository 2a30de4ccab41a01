package app.player.ui

/** The first commit's name for [CommonUtils] (the supplier that also holds isNetworkError). */
typealias ListSupplier = CommonUtils
