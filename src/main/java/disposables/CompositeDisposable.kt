package disposables

/** The first commit's name (categories.CategoryFragment) for rx's CompositeSubscription. */
typealias CompositeDisposable = rx.subscriptions.CompositeSubscription
