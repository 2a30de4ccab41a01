/*
 * Header item showing a text with a count in search results. Equality and hash come from both
 * fields, so isSameItemAs matches only an equal header, while isSameContentAs accepts any other
 * count header.
 */
package app.search

import app.list.ListItem
import ui.adapteritems.BaseAdapterItem

class SearchCountHeaderItem(val text: String, val count: Int) : BaseAdapterItem() {
	override fun isSameContentAs(other: ListItem): Boolean {
		return other is SearchCountHeaderItem
	}

	override fun isSameItemAs(item: ListItem): Boolean {
		return item == this
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as SearchCountHeaderItem

		if (text != other.text) return false
		return count == other.count
	}

	override fun hashCode(): Int {
		return text.hashCode() * 31 + count
	}
}
