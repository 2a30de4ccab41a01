package disposables

/** Rx's CompositeSubscription under the name used by BottomNavigationBinder. */
typealias SubscriptionGroup = rx.subscriptions.CompositeSubscription
