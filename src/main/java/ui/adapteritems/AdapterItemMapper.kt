package ui.adapteritems

import app.list.ListItem

/**
 * Hands each row on as a list item (player.playlist.PlaylistItemsCombiner's later-videos rows); a
 * value that is not a ListItem throws ClassCastException.
 */
class AdapterItemMapper : (Any) -> ListItem {
    override fun invoke(item: Any): ListItem = item as ListItem
}
