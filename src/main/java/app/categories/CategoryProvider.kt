/*
 * Reads the Category stored under extras_category in the fragment's arguments, or returns null if
 * none is stored. The fragment is fetched from the provider on each call.
 */
package app.categories

import app.ui4.getRequiredArguments
import inject.Factory
import javax.inject.Provider
import zumba.com.syncplay.api.model.Category

class CategoryProvider(args: CategoriesListFragment.ArgsModule,
                       private val fragmentProvider: Provider<CategoriesListFragment>) : Factory<Category?> {

    override fun get(): Category? {
        val fragment = fragmentProvider.get()
        val requiredArguments = getRequiredArguments(fragment)
        return requiredArguments.getSerializable("extras_category") as Category?
    }

}
