package app.categories

import zumba.com.syncplay.api.model.Category

/**
 * What a categories load gave: the categories, or a failure.
 */
sealed class CategoriesState {
    class Loaded(val categories: List<Category>) : CategoriesState()
    object Failed : CategoriesState()
}
