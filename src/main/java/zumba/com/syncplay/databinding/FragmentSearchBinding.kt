package zumba.com.syncplay.databinding

/**
 * Binding of layout fragment_search (app.search.SearchFragment): the search screen's
 * DrawerRecyclerBinding, which SearchMenuFunction is handed.
 */
typealias FragmentSearchBinding = app.binding.DrawerRecyclerBinding
