package rxutil

/** The first version's name for [rx.subscriptions.CompositeSubscription]. */
typealias SubscriptionGroup = rx.subscriptions.CompositeSubscription
