package app.subscriptions

import rx.Subscription
import rx.subscriptions.CompositeSubscription

/** Adds every subscription of the array to the group (rx's addAll, given an array). */
fun CompositeSubscription.addAll(subscriptions: Array<out Subscription>) = addAll(*subscriptions)
