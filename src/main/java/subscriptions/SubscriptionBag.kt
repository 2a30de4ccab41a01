package subscriptions

/** RxJava 1 subscription group, under the name PlaylistsFragment and VideoPlaybackController hold theirs by. */
typealias SubscriptionBag = rx.subscriptions.CompositeSubscription
