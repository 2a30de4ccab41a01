package ui.viewholders

import app.binding.CaptionBinding
import app.view.holder.BaseViewHolder
import ui.adapteritems.SearchNoResultsAdapterItem
import zumba.com.syncplay.R

/** The "nothing found" row of a search: it names the query that found nothing. */
class SearchNoResultsViewHolder(val captionBinding: CaptionBinding) : BaseViewHolder<SearchNoResultsAdapterItem>(captionBinding) {

    override fun bind(item: SearchNoResultsAdapterItem) {
        super.bind(item)
        subscriptions.add(item.queryObservable.subscribe { query ->
            captionBinding.caption.text = itemView.resources.getString(R.string.search_no_results, query)
        })
    }
}
