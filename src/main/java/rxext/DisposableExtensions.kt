package rxext

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import streamutils.addTo as addToGroup

/** Adds this disposable to [group] ([streamutils.addTo]), under the name its callers import. */
fun Disposable.addTo(group: CompositeDisposable) = addToGroup(group)
