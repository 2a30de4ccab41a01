/*
 * Dagger factory that takes the fragment from holder and returns the CategoryParams stored in its
 * arguments.
 */
package categories

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import ui.requiredArguments

class CategoryParamsProvider(
    module: CategoryFragment.Module,
    private val holder: Provider<*>
) : Factory<CategoryParams> {

    override fun get(): CategoryParams {
        // The holder must yield a CategoryFragment, or this cast throws.
        val fragment = holder.get() as CategoryFragment
        val params = fragment.requiredArguments.getSerializable(CategoryFragment.ARG_CATEGORY_PARAMS) as CategoryParams
        Preconditions.checkNotNullFromProvides(params)
        return params
    }
}
