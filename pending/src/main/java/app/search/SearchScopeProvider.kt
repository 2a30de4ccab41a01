/*
 * Reads the current fragment from fragmentProvider as a SearchFragment and returns the SearchScope
 * that SearchFragment.newInstance stored under extra_search_scope, after a not-null check.
 */
package app.search

import app.di.FragmentProvider
import app.di.Provider
import app.support.PreconditionChecks
import app.ui4.requiredArguments
import zumba.com.syncplay.shared.SearchScope

class SearchScopeProvider(
        @Suppress("UNUSED_PARAMETER") module: SearchFragment.SearchModule,
        private val fragmentProvider: FragmentProvider) : Provider<SearchScope> {

    override fun get(): SearchScope {
        val fragment = fragmentProvider.instance as SearchFragment
        val searchScope = fragment.requiredArguments.getSerializable("extra_search_scope") as SearchScope

        return PreconditionChecks.checkProvidesReturnNotNull(searchScope)
    }

}
