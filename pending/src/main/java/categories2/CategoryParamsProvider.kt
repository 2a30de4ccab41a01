package categories2

import V9.b_2
import V9.c_2
import extensions.requiredArguments
import zumba.com.syncplay.view.categories.CategoryParams

class CategoryParamsProvider(module: CategoriesFragment.Companion, private val fragment: c_2<CategoriesFragment>) : b_2<CategoryParams> {

    override fun get(): CategoryParams {
        // A missing "extra_category_params" entry fails this non-null cast and throws.
        val params = fragment.a.requiredArguments.getSerializable("extra_category_params") as CategoryParams
        Ja.c_2.c(params)
        return params
    }

}
