package app.subscriptions

/** RxJava 1's CompositeSubscription under the name used by EditPlaylistFragment. */
typealias SubscriptionGroup = rx.subscriptions.CompositeSubscription
