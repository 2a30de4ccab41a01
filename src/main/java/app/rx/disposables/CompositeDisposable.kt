package app.rx.disposables

/** The first commit's name (app.home.HomeFragment) for rx's CompositeSubscription. */
typealias CompositeDisposable = rx.subscriptions.CompositeSubscription
