package app.video.ui

import androidx.viewbinding.ViewBinding
import app.list.ListItem
import app.ui4.clicks2
import qualarel.com.zumbacommons.extensions.addTo
import app.binding.FrameCheckedOptionsBinding
import ui.viewholders.BaseViewHolder
import zumba.com.syncplay.api.model.RoutineType

/**
 * Binds a two-option routine toggle. The item's stream sets which option is checked, and taps send
 * BASE or ALL to the item's observer.
 */
class VideoRoutinesViewHolder(binding: ViewBinding) : BaseViewHolder<ListItem>(binding) {

  override fun bind(item: ListItem) {
    item as VideoRoutinesItem
    binding as FrameCheckedOptionsBinding
    super.bind(item)

    val subscription = item.selectedRoutineObservable
      .subscribe { routine ->
        binding.videoTabBase.isChecked = routine == RoutineType.BASE
        binding.videoTabAll.isChecked = routine == RoutineType.ALL
      }

    subscription.addTo(disposables)

    binding.videoTabBase.clicks2()
      .map { RoutineType.BASE }
      .subscribe(item.selectRoutineObserver)
      .addTo(disposables)

    binding.videoTabAll.clicks2()
      .map { RoutineType.ALL }
      .subscribe(item.selectRoutineObserver)
      .addTo(disposables)
  }
}
