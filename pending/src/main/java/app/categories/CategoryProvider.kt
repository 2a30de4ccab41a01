package app.categories

import dagger.internal.Factory
import javax.inject.Provider
import zumba.com.syncplay.api.model.Category

class CategoryProvider(args: CategoriesListFragment.ArgsModule,
                       private val fragmentProvider: Provider<CategoriesListFragment>) : Factory<Category?> {

    /**
     * A missing category key yields null, which the presenter filters out.
     */
    override fun get(): Category? {
        val fragment = fragmentProvider.get()
        val requiredArguments = fragment.requireArguments()
        return requiredArguments.getSerializable("extras_category") as Category?
    }

}
