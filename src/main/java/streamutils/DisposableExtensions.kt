package streamutils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** Adds this disposable to [group], which disposes of it with the others. */
fun Disposable.addTo(group: CompositeDisposable) {
    group.add(this)
}
