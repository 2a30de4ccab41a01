package categories3

import categories.CategoryParams
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

internal class CategoryParamsProvider(args: CategoryFragment.Args, private val fragmentHolder: Provider<*>) : Factory<CategoryParams> {

    override fun get(): CategoryParams {
        // Reads the bundle entry, not args; a missing entry or a different type fails at the cast,
        // as does a fragment that is not a CategoryFragment.
        val categoryParams = (fragmentHolder.get() as CategoryFragment).requireArguments()
                .getSerializable("extra_category_params") as CategoryParams
        return Preconditions.checkNotNullFromProvides(categoryParams)
    }
}
