/*
 * Binds a SimpleAdapterItem row and sets its label from the scope fixed at construction, giving
 * the global, songs or videos string. Because the when is used as a value, it must cover every
 * SearchScope constant.
 */
package app.search

import app.base.BaseViewHolder
import app.binding.LabelBinding
import app.cache.playservices.SearchScope
import app.extensions.getString
import zumba.com.syncplay.R
import ui.adapteritems.SimpleAdapterItem

class SearchScopeViewHolder(
        binding: LabelBinding,
        val scope: SearchScope)
    : BaseViewHolder<SimpleAdapterItem>(binding) {

    override fun bind(item: SimpleAdapterItem) {
        val binding = this.binding as LabelBinding
        super.bind(item)
        binding.label.text = when (scope) {
            SearchScope.GLOBAL -> getString(R.string.global)
            SearchScope.MUSIC -> getString(R.string.songs)
            SearchScope.VIDEO -> getString(R.string.videos)
        }
    }
}
