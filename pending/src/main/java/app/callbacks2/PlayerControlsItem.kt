package app.callbacks2

import ui.adapteritems.BaseAdapterItem
import app.cache.callbacks.ClickListener
import app.list.ListItem

class PlayerControlsItem(
      val enablePrevButtonObservable: rx.d_2<Boolean>,
      val enableNextButtonObservable: rx.d_2<Boolean>,
      val enablePlayButtonObservable: rx.d_2<Boolean>,
      val prevClicked: ClickListener<Any>,
      val nextClicked: ClickListener<Any>,
      val playPauseClicked: ClickListener<Any>,
      val isPlaying: rx.d_2<Boolean>
) : BaseAdapterItem() {
  /**
   * All instances match as the same item with equal content. Button state changes must therefore
   * arrive through the observables, not through a new item.
   */
  override fun isSameItemAs(item: ListItem): Boolean = item is PlayerControlsItem

  override fun isSameContentAs(item: ListItem): Boolean = true
}
