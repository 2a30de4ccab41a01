package app.rx

/** The first commit's name for [rx.subscriptions.CompositeSubscription]. */
typealias CompositeDisposable = rx.subscriptions.CompositeSubscription
