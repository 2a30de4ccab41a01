package app.ui4

/** The first commit's name for the call forms of the view visibility steps ([ViewExtensions]). */
typealias ViewVisibility = ViewExtensions
