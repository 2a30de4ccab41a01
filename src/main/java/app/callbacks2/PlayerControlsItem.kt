/*
 * Carries the enable streams and click listeners for the previous, next and play buttons, plus the
 * playing state. All such items count as equal.
 */
package app.callbacks2

import ui.adapteritems.BaseAdapterItem
import app.cache.callbacks.ClickListener
import app.list.ListItem

class PlayerControlsItem(
      val enablePrevButtonObservable: rx.Observable<Boolean>,
      val enableNextButtonObservable: rx.Observable<Boolean>,
      val enablePlayButtonObservable: rx.Observable<Boolean>,
      val prevClicked: ClickListener<Any>,
      val nextClicked: ClickListener<Any>,
      val playPauseClicked: ClickListener<Any>,
      val isPlaying: rx.Observable<Boolean>
) : BaseAdapterItem() {
  override fun isSameItemAs(item: ListItem): Boolean = item is PlayerControlsItem

  override fun isSameContentAs(item: ListItem): Boolean = true
}
