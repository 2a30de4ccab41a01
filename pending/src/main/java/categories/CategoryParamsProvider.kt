package categories

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CategoryParamsProvider(
    module: CategoryFragment.Module,
    private val holder: Provider<*>
) : Factory<CategoryParams> {

    /**
     * The cast requires a CategoryFragment whose arguments came from newInstance.
     */
    override fun get(): CategoryParams {
        val fragment = holder.get() as CategoryFragment
        val params = fragment.requireArguments().getSerializable(CategoryFragment.ARG_CATEGORY_PARAMS) as CategoryParams
        return Preconditions.checkNotNullFromProvides(params)
    }
}
