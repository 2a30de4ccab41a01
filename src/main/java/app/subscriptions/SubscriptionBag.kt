package app.subscriptions

/** The first commit's name for a group of RxJava 1 subscriptions released together. */
typealias SubscriptionBag = rx.subscriptions.CompositeSubscription
