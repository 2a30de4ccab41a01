package app.ui4

/** The call forms of the view visibility steps ([ViewExtensions]) under the name its callers use. */
typealias ViewVisibility = ViewExtensions
