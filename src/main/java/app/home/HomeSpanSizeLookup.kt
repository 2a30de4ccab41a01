/*
 * Gives category items one of the grid's two spans, so they sit two per row, and every other item
 * a full row.
 */
package app.home

import androidx.recyclerview.widget.GridLayoutManager
import ui.adapteritems.CategoryAdapterItem

internal class HomeSpanSizeLookup(private val homeFragment: HomeFragment) : GridLayoutManager.SpanSizeLookup() {

  override fun getSpanSize(position: Int): Int {
    return if (homeFragment.adapter.currentList.get(position) is CategoryAdapterItem) 1 else 2
  }
}
