/*
 * Pushes a new list of items into the fragment's adapter and then scrolls the list view back to
 * its first position.
 */
package app.playlist2

import app.binding.RelativeListBinding
import app.list.ListItem
import kotlin.Unit
import kotlin.jvm.functions.Function1

class AdapterItemsUpdater(val fragment: PlaylistModifyFragment, val binding: RelativeListBinding) :
    Function1<List<ListItem>, Unit> {
    override operator fun invoke(it: List<ListItem>) {
        fragment.adapter.submitList(it)
        binding.list.scrollToPosition(0)
    }
}
