package core

/** The name TrackListFragment imports for its rows' click observers ([rx.Observer] of Music). */
typealias ClickListener = rx.Observer<zumba.com.syncplay.api.model.Music>
