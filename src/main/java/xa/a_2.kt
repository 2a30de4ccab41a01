package xa

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** RxKotlin's addTo (DisposableKt) under the minified name AuthIpcService calls. */
object a_2 {
    fun a(disposable: Disposable, disposables: CompositeDisposable): Disposable = disposable.also { disposables.add(it) }
}
