package app.music

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.FrameSlotBinding
import app.cache.callbacks.AddAction
import app.cache.callbacks.PlaylistMediaChange.RemoveMediaChange
import app.list.ListItem
import app.view.holder.BaseViewHolder
import zumba.com.syncplay.api.model.MediaType

/**
 * Row holder shared by several lists; variant picks the row. 0: a music slot of a playlist being
 * built (MusicListItem in a FrameSlotBinding): the chosen song, or the empty slot, whose click adds
 * or removes the song. Any other variant: the loading row, whose layout needs nothing bound.
 */
class MusicItemBinder(binding: ViewBinding, val variant: Int = 1) : BaseViewHolder<ListItem>(binding) {

    override fun bind(item: ListItem) {
        super.bind(item)
        if (variant == 0) {
            bindSlot(item as MusicListItem, binding as FrameSlotBinding)
        }
    }

    private fun bindSlot(item: MusicListItem, slot: FrameSlotBinding) {
        val music = item.content
        slot.second.textOne.text = item.elementsPair.musicElement.name
        slot.first.root.visibility = if (music != null) View.VISIBLE else View.GONE
        slot.second.root.visibility = if (music != null) View.GONE else View.VISIBLE
        if (music != null) {
            slot.first.titleText.text = music.name
            slot.first.subtitleText.text = music.subtitle
        }
        slot.root.isEnabled = item.enabled
        slot.root.setOnClickListener {
            if (music != null) {
                item.removeAction.onNext(RemoveMediaChange(item.elementsPair))
            } else {
                item.addAction.onNext(AddAction(item.elementsPair, MediaType.MUSIC))
            }
        }
    }
}
