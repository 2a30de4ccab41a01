/*
 * Reads the CategoryError stored in the fragment's arguments, or returns null if none is stored.
 * The fragment is taken from the provider again on every get, so the result follows the current
 * fragment's arguments.
 */
package app.categories

import app.ui4.getRequiredArguments
import inject.Factory
import inject.Provider
import zumba.com.syncplay.api.model.CategoryError

class CategoryErrorProvider(private val module: CategoriesListFragment.ArgsModule,
                            fragmentProvider: Provider<CategoriesListFragment>) : Factory<CategoryError?> {

    private val fragmentProvider: Provider<CategoriesListFragment> = fragmentProvider

    override fun get(): CategoryError? {
        val fragment = fragmentProvider.get()
        val requiredArguments = getRequiredArguments(fragment)
        return requiredArguments.getSerializable("extras_category_error") as CategoryError?
    }

}
