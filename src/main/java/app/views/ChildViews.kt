package app.views

/** The child view finder under the first commit's name (app.callbacks2.PlaylistFragment). */
typealias ChildViews = views.ChildViews
