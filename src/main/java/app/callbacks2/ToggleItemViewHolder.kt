/*
 * Binds an OfflinePlaylistItem to the settings-switch layout. The switch is set from only the
 * first isOfflinePlaylist value, so later values never reset it, and its checked changes then flow
 * into offlineSwitchChange. The label shows the formatted duration, with null treated as zero.
 */
package app.callbacks2

import app.binding.LayoutBinding
import app.binding.SettingsSwitchBinding
import app.list.ListItem
import app.player.ui.TimeFormatter
import app.viewholder.BaseViewHolder
import com.jakewharton.rxbinding.widget.RxCompoundButton
import qualarel.com.zumbacommons.extensions.addTo

class ToggleItemViewHolder(binding: LayoutBinding) : BaseViewHolder(binding) {

    override fun bind(item: ListItem) {
        item as OfflinePlaylistItem
        val binding = this.binding as SettingsSwitchBinding

        super.bind(item)

        // The label shows the duration and the toggle is the offline switch.
        item.isOfflinePlaylist.take(1)
            .map { binding.toggle.isChecked = it }
            .switchMap { RxCompoundButton.checkedChanges(binding.toggle) }
            .subscribe(item.offlineSwitchChange)
            .addTo(subscriptions)

        item.durationObservable.map { TimeFormatter.formatDuration(it ?: 0) }
            .subscribe { binding.label.text = it }
            .addTo(subscriptions)
    }
}
