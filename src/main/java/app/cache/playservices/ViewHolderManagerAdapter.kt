package app.cache.playservices

/** The list adapter that the list screens name ViewHolderManagerAdapter. */
typealias ViewHolderManagerAdapter = app.adapter.managed.ManagerListAdapter
