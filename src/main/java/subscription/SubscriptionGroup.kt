package subscription

/** [rx.subscriptions.CompositeSubscription] under the name TrimViewModel imports. */
typealias SubscriptionGroup = rx.subscriptions.CompositeSubscription
