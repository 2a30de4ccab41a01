package app.callbacks2

import app.binding.LinearThreeImagesBinding
import app.binding.ViewBindingBase
import app.list.ListItem
import app.playback.ActionWrapper
import app.playback.ControlsBinder
import app.playback.SubscriberWrapper
import app.ui4.ViewUtils
import app.view.holder.BaseViewHolder

class PlayerControlsViewHolder(
      binding: ViewBindingBase
) : BaseViewHolder<ListItem>(binding) {
  override fun bind(item: ListItem) {
    val controlsItem = item as PlayerControlsItem
    val controlsBinding = binding as LinearThreeImagesBinding
    super.bind(controlsItem)
    val previous = controlsBinding.playerControlsPrevious
    val prevClickSubscription = ViewUtils.clicks(previous).A(controlsItem.prevClicked)
    val next = controlsBinding.playerControlsNext
    val nextClickSubscription = ViewUtils.clicks(next).A(controlsItem.nextClicked)
    val playPause = controlsBinding.playerControlsPlayPause
    val playPauseClickSubscription = ViewUtils.clicks(playPause).A(controlsItem.playPauseClicked)
    // The 0 selects PlayerControlAction's previous-button branch.
    val prevEnabledSubscription = controlsItem.enablePrevButtonObservable.z(ActionWrapper(PlayerControlAction(controlsBinding, 0), 1))
    val nextEnabledSubscription = controlsItem.enableNextButtonObservable.z(SubscriberWrapper(ControlsBinder(controlsBinding, 1), 1))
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
            rx.Observable.c(playButtonObservable, isPlaying, ForwardingAction(iconBinder, 0)).y()
    )
    // All six subscriptions are registered together, so they are released along with the holder's
    // other subscriptions.
    subscriptions.addAll(*allSubscriptions)
  }
}
