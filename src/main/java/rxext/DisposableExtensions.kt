package rxext

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import streamutils.addTo as addToGroup

/** Adds this disposable to [group] ([streamutils.addTo]), under the first commit's import name. */
fun Disposable.addTo(group: CompositeDisposable) = addToGroup(group)
