package disposables

/** The first commit's name (BottomNavigationBinder) for rx's CompositeSubscription. */
typealias SubscriptionGroup = rx.subscriptions.CompositeSubscription
