package app.home.items

import app.list.ListItem
import rx.Observer

/**
 * The row shown instead of the user's playlists while there are none; a click is passed to
 * [clicks].
 */
class PlaceholderItem(val clicks: Observer<Any>) : ListItem {

    override fun isSameItemAs(other: ListItem): Boolean = other is PlaceholderItem

    override fun isSameContentAs(other: ListItem): Boolean = other is PlaceholderItem
}
