package disposable

/** The first commit's name for [io.reactivex.disposables.CompositeDisposable]. */
typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
