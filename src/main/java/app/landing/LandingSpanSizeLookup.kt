/*
 * Gives category cards one grid span and every other item two, reading the fragment adapter's
 * current list at the requested position.
 */
package app.landing

import androidx.recyclerview.widget.GridLayoutManager
import ui.adapteritems.CategoryAdapterItem
import zumba.com.syncplay.api.model.Category

class LandingSpanSizeLookup(private val fragment: BaseLandingFragment<Category>) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val item = fragment.adapter.currentList[position]
        return if (item is CategoryAdapterItem) {
            1
        } else {
            2
        }
    }
}
