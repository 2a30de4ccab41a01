package app.views

/** The child view finder under the name used by app.callbacks2.PlaylistFragment. */
typealias ChildViews = views.ChildViews
