/*
 * On an error, shows the error's title and image in the toolbar if it carries model data. It then
 * hides the list title and turns off nested scrolling for the list.
 */
package app.categories

import app.binding.CoordinatorRecyclerBinding
import app.ui4.hide
import zumba.com.syncplay.api.model.CategoryError

class CategoryErrorHandler(
        private val binding: CoordinatorRecyclerBinding,
        private val fragment: CategoriesListFragment) : ((CategoryError) -> Unit) {

    override fun invoke(error: CategoryError) {
        error.model?.data?.let { data -> fragment.showToolbar(data.title, data.image) }
        binding.titleText.hide()
        binding.list.isNestedScrollingEnabled = false
    }
}
