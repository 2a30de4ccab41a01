package subscriptions

/** RxJava 1 subscription group, under the name the first screens hold their subscriptions by. */
typealias CompositeDisposable = rx.subscriptions.CompositeSubscription
