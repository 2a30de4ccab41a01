package app.rx.disposables

/** Rx's CompositeSubscription under the name used by app.home.HomeFragment. */
typealias CompositeDisposable = rx.subscriptions.CompositeSubscription
