package app.subscriptions

/** The first commit's name (EditPlaylistFragment) for RxJava 1's CompositeSubscription. */
typealias SubscriptionGroup = rx.subscriptions.CompositeSubscription
