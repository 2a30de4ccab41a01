package app.reactive

/** A group of RxJava 1 subscriptions released together under the name its callers use. */
typealias SubscriptionGroup = rx.subscriptions.CompositeSubscription
