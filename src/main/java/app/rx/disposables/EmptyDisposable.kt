package app.rx.disposables

import rx.Subscription
import rx.subscriptions.Subscriptions

/** A subscription that holds nothing (app.home.HomeFragment resets the presenter's timer with it). */
@Suppress("FunctionName")
fun EmptyDisposable(): Subscription = Subscriptions.empty()
