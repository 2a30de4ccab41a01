/*
 * Binds a list item into a header row: with variant 0 it shows a SearchCountHeaderItem's count as
 * the title and its text as the subtitle; other variants run only the base bind.
 */
package app.search

import androidx.viewbinding.ViewBinding
import app.binding.DetailInfoBinding
import app.list.ListItem
import app.view.holder.BaseViewHolder

class CountHeaderViewHolder(viewBinding: ViewBinding, val variant: Int) : BaseViewHolder<ListItem>(viewBinding) {
	override fun bind(item: ListItem) {
		when (variant) {
			0    -> {
				// These casts throw ClassCastException if variant 0 is given another item type or
				// binding.
				item as SearchCountHeaderItem
				val binding = binding as DetailInfoBinding
				super.bind(item)
				binding.subtitle.text = item.text
				binding.title.text = item.count.toString()
			}
			else -> super.bind(item)
		}
	}
}
