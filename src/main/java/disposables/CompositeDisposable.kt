package disposables

/** Rx's CompositeSubscription under the name used by categories.CategoryFragment. */
typealias CompositeDisposable = rx.subscriptions.CompositeSubscription
