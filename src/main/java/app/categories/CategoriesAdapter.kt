package app.categories

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import infinitescroll.InfiniteScrollAdapter
import ui.adapteritems.CategoryTagAdapterItem

/**
 * Category tags in an endless row: with more than one tag the list repeats, so position p shows
 * items[p % size]. A click on a tag sends its category to the item's observer.
 */
class CategoriesAdapter : InfiniteScrollAdapter() {

    var items: List<CategoryTagAdapterItem> = emptyList()

    var showLoading = false

    override val isLoading: Boolean
        get() = showLoading

    override fun getItemCount(): Int = if (items.size > 1) Int.MAX_VALUE else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val tag = TextView(parent.context)
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        tag.setPadding(padding, padding / 2, padding, padding / 2)
        return object : RecyclerView.ViewHolder(tag) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position % items.size]
        val tag = holder.itemView as TextView
        tag.text = item.category.name
        tag.setOnClickListener { item.onCategoryClicked.onNext(item.category) }
    }
}
