package app.callbacks2

import app.binding.LayoutBinding
import app.binding.SettingsSwitchBinding
import app.list.ListItem
import app.view.holder.BaseViewHolder
import qualarel.com.zumbacommons.extensions.addTo

class ToggleItemViewHolder(binding: LayoutBinding) : BaseViewHolder<ListItem>(binding) {

    override fun bindItem(item: ListItem) {
        // Casting first makes any item other than OfflinePlaylistItem fail with ClassCastException
        // before anything is bound.
        item as OfflinePlaylistItem
        val binding = this.binding as SettingsSwitchBinding

        super.bindItem(item)

        item.isOfflinePlaylist.E(1)
            .p { binding.offlineSwitch.isChecked = it }
            .D { binding.offlineSwitch.changes() }
            .A(item.offlineSwitchChange)
            .addTo(subscriptions)

        // A null duration is formatted as zero, so the text view always gets a value.
        item.durationObservable.p { (it ?: 0L).durationString() }
            .z { binding.durationTextView.text = it }
            .addTo(subscriptions)
    }
}
