/*
 * Dagger factory that reads the CategoryParams stored under "extra_category_params" in the
 * arguments of the CategoriesFragment its provider yields.
 */
package categories2

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import zumba.com.syncplay.view.categories.CategoryParams

class CategoryParamsProvider(module: CategoriesFragment.Marker, private val fragment: Provider<*>) : Factory<CategoryParams> {

    override fun get(): CategoryParams {
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        val params = (fragment.get() as CategoriesFragment).requireArguments().getSerializable("extra_category_params") as CategoryParams
        Preconditions.checkNotNullFromProvides(params)
        return params
    }

}
