/*
 * Fades the categories list from 0.1 to full opacity over 1000 ms while filling it through
 * InfiniteScrollSetup; being a (List) -> Unit, it can be passed straight to a subscribe call.
 */
package playback2

import android.animation.ObjectAnimator
import android.view.View
import app.binding.PlayerViewHolder
import app.player.ui.InfiniteScrollSetup
import ui.adapteritems.CategoryTagAdapterItem
import zumba.com.syncplay.view.player.AudioPlayerActivity

class CategoriesFadeInAction constructor(
        private val categoriesHolder: PlayerViewHolder,
        private val activity: AudioPlayerActivity) : (List<CategoryTagAdapterItem>) -> Unit {
    override fun invoke(categories: List<CategoryTagAdapterItem>) {
        ObjectAnimator.ofFloat(categoriesHolder.playerCategoriesRecyclerView, View.ALPHA, 0.1f, 1.0f).setDuration(1000).start()
        InfiniteScrollSetup.setupCategories(activity.categoriesManager, categoriesHolder.playerCategoriesRecyclerView, activity.resources, categories)
    }
}
