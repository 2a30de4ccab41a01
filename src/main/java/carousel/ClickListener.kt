package carousel

import android.view.View
import home.ClickableItem

/**
 * Passes a click on the item's row to the item's [ClickableItem.clicks] (ClickableItemHolder).
 */
class ClickListener(private val item: ClickableItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.clicks.onNext(Unit)
    }
}
