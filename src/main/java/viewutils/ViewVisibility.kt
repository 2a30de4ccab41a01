package viewutils

/** The view visibility helpers ([app.ui4.ViewExtensions]) under the name its callers use. */
typealias ViewVisibility = app.ui4.ViewExtensions
