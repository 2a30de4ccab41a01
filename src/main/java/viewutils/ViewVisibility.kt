package viewutils

/** The first commit's name for the view visibility helpers ([app.ui4.ViewExtensions]). */
typealias ViewVisibility = app.ui4.ViewExtensions
