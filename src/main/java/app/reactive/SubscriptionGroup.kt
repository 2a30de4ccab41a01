package app.reactive

/** The first commit's name for a group of RxJava 1 subscriptions released together. */
typealias SubscriptionGroup = rx.subscriptions.CompositeSubscription
