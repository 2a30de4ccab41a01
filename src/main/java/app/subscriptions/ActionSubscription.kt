package app.subscriptions

import rx.Subscription
import rx.functions.Action0
import rx.subscriptions.Subscriptions

/** A subscription that runs its action once, on the first unsubscribe. */
class ActionSubscription(action: Action0) : Subscription by Subscriptions.create(action)
