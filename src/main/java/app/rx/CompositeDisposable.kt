package app.rx

/** [rx.subscriptions.CompositeSubscription] under the name its callers use. */
typealias CompositeDisposable = rx.subscriptions.CompositeSubscription
