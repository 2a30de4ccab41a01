package rxutil

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.rx.util.notifyIfNotNull as addToIfNotNull
import app.rx.util.throttleClicks as throttleFirstClicks

/** Adds this disposable to [listener] when there is one (app.rx.util's notifyIfNotNull). */
fun Disposable.notifyIfNotNull(listener: CompositeDisposable?) = addToIfNotNull(listener)

/** Lets the first click of each 500 ms window pass (app.rx.util's throttleClicks). */
fun Observable<Unit>.throttleClicks(): Observable<Unit> = throttleFirstClicks()
