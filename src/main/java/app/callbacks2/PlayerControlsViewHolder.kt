/*
 * Binds a PlayerControlsItem to the three control images. Each click stream goes to the item's
 * listener, the previous and next enable streams update their buttons, and the play icon follows
 * the latest play-enabled and playing values together.
 */
package app.callbacks2

import app.adapters.FragmentFunction
import app.binding.LinearThreeImagesBinding
import app.binding.ViewBindingBase
import app.list.ListItem
import app.ui4.clicks2
import app.viewholders.BaseViewHolder

class PlayerControlsViewHolder(
      binding: ViewBindingBase
) : BaseViewHolder(binding) {
  override fun bind(item: ListItem) {
    val controlsItem = item as PlayerControlsItem
    val controlsBinding = binding as LinearThreeImagesBinding
    super.bind(controlsItem)
    val previous = controlsBinding.playerControlsPrevious
    val prevClickSubscription = previous.clicks2().subscribe(controlsItem.prevClicked)
    val next = controlsBinding.playerControlsNext
    val nextClickSubscription = next.clicks2().subscribe(controlsItem.nextClicked)
    val playPause = controlsBinding.playerControlsPlayPause
    val playPauseClickSubscription = playPause.clicks2().subscribe(controlsItem.playPauseClicked)
    // PlayerControlAction kind 0 sets the previous image state from each boolean.
    val prevEnabledSubscription = controlsItem.enablePrevButtonObservable.subscribe { PlayerControlAction(controlsBinding, 0).invoke(it) }
    // The 1 selects FragmentFunction's next-button branch.
    val nextEnabledSubscription = controlsItem.enableNextButtonObservable.subscribe { FragmentFunction(controlsBinding, 1).invoke(it) }
    val playButtonObservable = controlsItem.enablePlayButtonObservable
    val isPlaying = controlsItem.isPlaying
    val iconBinder = PlayPauseIconBinder(controlsBinding)
    // combineLatest emits only after both streams have a value. ForwardingAction.call then passes
    // the play-enabled flag as p1 and isPlaying as p2 to PlayPauseIconBinder.
    val allSubscriptions = arrayOf(
            prevClickSubscription,
            nextClickSubscription,
            playPauseClickSubscription,
            prevEnabledSubscription,
            nextEnabledSubscription,
            rx.Observable.combineLatest(playButtonObservable, isPlaying, ForwardingAction(iconBinder, 0)::call).subscribe()
    )
    // All six subscriptions go into the holder's subscriptions in one call through the spread
    // operator.
    subscriptions.addAll(*allSubscriptions)
  }
}
