package app.player.ui

/** [CommonUtils] (the supplier that also holds isNetworkError) under the name its callers use. */
typealias ListSupplier = CommonUtils
