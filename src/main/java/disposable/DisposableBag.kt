package disposable

/** [io.reactivex.disposables.CompositeDisposable] under the name its callers use. */
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
