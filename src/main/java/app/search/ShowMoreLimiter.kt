package app.search

import java.util.ArrayList
import ui.adapteritems.ClickableTextAdapterItem

// Keeps the first three items and appends a "show more" item when there are more.
class ShowMoreLimiter(
        val presenter: SearchPresenter,
        val stringResId: Int,
        val showMoreSubject: rx.subjects.PublishSubject<Any>) : (Any?) -> Any? {

    override fun invoke(v: Any?): Any? {
        val items = v as List<*>
        val list = ArrayList<Any?>()
        val text = this.presenter.resources.getString(this.stringResId)
        // min keeps short lists intact: two items copy both.
        val c = Math.min(items.size, 3)
        for (i in 0..c-1) {
            list.add(items.get(i))
        }
        // Added only above three items: exactly three gives no entry, five give three plus "show
        // more".
        if (items.size > 3) list.add(ClickableTextAdapterItem(
                text,
                    showMoreSubject))
        return list.toList()
    }
}
