/*
 * A Dagger factory that supplies CategoryParams from the fragment's arguments on each get call.
 */
package categories3

import dagger.internal.Factory as b_2
import app.support.PreconditionChecks
import app.ui4.getRequiredArguments
import categories.CategoryParams
import injection.FragmentHolder
import injection.fragment

internal class CategoryParamsProvider(args: CategoryFragment.Args, private val fragmentHolder: FragmentHolder) : b_2<CategoryParams> {

    override fun get(): CategoryParams {
        // A fragment that is not a CategoryFragment, or a missing or mistyped argument, makes
        // these casts throw.
        val categoryParams = (fragmentHolder.fragment as CategoryFragment).getRequiredArguments()
                .getSerializable("extra_category_params") as CategoryParams
        PreconditionChecks.checkProvidesReturnNotNull(categoryParams)
        return categoryParams
    }
}
