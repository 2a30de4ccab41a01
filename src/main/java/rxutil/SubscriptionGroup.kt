package rxutil

/** [rx.subscriptions.CompositeSubscription] under the name its callers use. */
typealias SubscriptionGroup = rx.subscriptions.CompositeSubscription
