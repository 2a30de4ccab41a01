package app.callbacks2

import androidx.viewbinding.ViewBinding
import app.adapters.FragmentFunction
import app.binding.LinearThreeImagesBinding
import app.list.ListItem
import app.ui4.clicks2
import app.view.holder.BaseViewHolder

class PlayerControlsViewHolder(
      binding: ViewBinding
) : BaseViewHolder<ListItem>(binding) {
  override fun bind(item: ListItem) {
    val controlsItem = item as PlayerControlsItem
    val controlsBinding = binding as LinearThreeImagesBinding
    super.bind(controlsItem)
    // The three images are, in order, previous, play/pause and next.
    val previous = controlsBinding.imageOne
    val prevClickSubscription = previous.clicks2().subscribe(controlsItem.prevClicked)
    val next = controlsBinding.imageThree
    val nextClickSubscription = next.clicks2().subscribe(controlsItem.nextClicked)
    val playPause = controlsBinding.imageTwo
    val playPauseClickSubscription = playPause.clicks2().subscribe(controlsItem.playPauseClicked)
    // The 0 selects PlayerControlAction's previous-button branch, and FragmentFunction's 1 its
    // next-button branch.
    val prevEnabledSubscription = controlsItem.enablePrevButtonObservable.subscribe { PlayerControlAction(controlsBinding, 0).invoke(it) }
    val nextEnabledSubscription = controlsItem.enableNextButtonObservable.subscribe { FragmentFunction(controlsBinding, 1).invoke(it) }
    val playButtonObservable = controlsItem.enablePlayButtonObservable
    val isPlaying = controlsItem.isPlaying
    // The play button's icon depends on both the enabled and the playing value. Each pair reaches
    // iconBinder through ForwardingAction's two-argument call, which ignores i.
    val iconBinder = PlayPauseIconBinder(controlsBinding)
    val allSubscriptions = arrayOf(
            prevClickSubscription,
            nextClickSubscription,
            playPauseClickSubscription,
            prevEnabledSubscription,
            nextEnabledSubscription,
            rx.Observable.combineLatest(playButtonObservable, isPlaying, ForwardingAction(iconBinder, 0)::call).subscribe()
    )
    // All six subscriptions are registered together, so they are released along with the holder's
    // other subscriptions.
    subscriptions.addAll(*allSubscriptions)
  }
}
