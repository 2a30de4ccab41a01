/*
 * Binds a FeatureItem to a switch row: title and explanation fill the texts, switch changes reach
 * the item's callback, and state emissions set the switch.
 */
package app.pelvetor

import qualarel.com.zumbacommons.extensions.addTo
import app.list.ListItem
import viewholders.BaseViewHolder
import androidx.viewbinding.ViewBinding
import app.binding.SwitchRowBinding

class FeatureViewHolder(
    viewBinding: ViewBinding
) : BaseViewHolder<ListItem>(viewBinding) {

    override fun bind(item: ListItem) {
        item as FeatureItem
        binding as SwitchRowBinding
        super.bind(item)

        val feature = item.feature
        binding.statusText.text = feature.title
        binding.labelText.text = feature.explanation

        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked -> item.onCheckChanged(isChecked) }

        // Setting isChecked fires the listener above whenever the state changes, so each changed
        // emission is also passed back to the callback.
        item.isFeatureEnabled
            .subscribe { binding.toggleSwitch.isChecked = it }
            .addTo(subscriptions)
    }
}
