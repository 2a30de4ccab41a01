package app.subscriptions

/** A group of RxJava 1 subscriptions released together under the name its callers use. */
typealias SubscriptionBag = rx.subscriptions.CompositeSubscription
