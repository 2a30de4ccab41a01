package app.videos.items

import ui.adapteritems.BaseVideoAdapterItem

/**
 * Orders the video list's items so that Zumba-exclusive videos come first; the rest (the header
 * included) keep their order after them, as sorting is stable.
 */
class ExclusiveFirstComparator : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = rank(first) - rank(second)

    private fun rank(item: Any?): Int =
        if ((item as? BaseVideoAdapterItem)?.video?.isZumbaExclusive == true) 0 else 1
}
