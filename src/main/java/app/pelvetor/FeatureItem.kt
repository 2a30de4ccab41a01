/*
 * Wraps a feature flag with its enabled-state stream and toggle callback as a list item; content
 * matches by flag key, identity by full data-class equality.
 */
package app.pelvetor

import ui.adapteritems.BaseAdapterItem
import app.featureflags.FeatureFlag
import app.list.ListItem
import rx.Observable

data class FeatureItem(
    val feature: FeatureFlag,
    val isFeatureEnabled: Observable<Boolean>,
    val onCheckChanged: FeatureCallback
) : BaseAdapterItem() {
    override fun isSameContentAs(item: ListItem): Boolean =
        item is FeatureItem && feature.key == item.feature.key
    override fun isSameItemAs(item: ListItem): Boolean = item == this
}
