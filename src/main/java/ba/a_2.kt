package ba

/** RxJava 2's CompositeDisposable under the minified name AuthIpcService keeps its subscriptions in. */
typealias a_2 = io.reactivex.disposables.CompositeDisposable
