package categories

import ui.requiredArguments

class CategoryParamsProvider(
    module: CategoryFragment.Module,
    private val holder: V9.c_2<*>
) : V9.b_2<CategoryParams> {

    /**
     * The cast requires a CategoryFragment whose arguments came from newInstance.
     */
    override fun get(): CategoryParams {
        val fragment = holder.a as CategoryFragment
        val params = fragment.requiredArguments.getSerializable(CategoryFragment.ARG_CATEGORY_PARAMS) as CategoryParams
        Ja.c_2.c(params)
        return params
    }
}
