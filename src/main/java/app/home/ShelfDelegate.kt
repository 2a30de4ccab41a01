/*
 * Routes PlaylistAction items in the home list to PlaylistViewHolder, each built on a
 * ThumbnailBinding inflated against the parent; these rows span the full grid width.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.ItemManager
import app.list.ListItem
import playlists.PlaylistAction
import playlists.PlaylistViewHolder
import app.binding.ThumbnailBinding

internal class ShelfDelegate : ItemManager {
  override fun handles(baseAdapterItem: ListItem): Boolean {
    return baseAdapterItem is PlaylistAction
  }

  override fun createViewHolder(inflater: LayoutInflater,
                                parent: ViewGroup): ItemManager.ViewHolder<*> {
    return PlaylistViewHolder(
            ThumbnailBinding.inflate(inflater, parent))
  }
}
