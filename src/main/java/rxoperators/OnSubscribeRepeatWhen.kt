package rxoperators

import rx.Notification
import rx.Observable
import rx.Scheduler
import rx.Subscriber
import rx.subjects.PublishSubject
import rx.subscriptions.SerialSubscription

/**
 * Subscribes [source] and passes on its items; each notification of the source (items, error,
 * completion) goes to the observable that [notificationHandler] builds, and every item that
 * observable emits subscribes the source again, on [scheduler]. The result ends when the handler's
 * observable ends.
 */
class OnSubscribeRepeatWhen<T>(
    private val source: Observable<T>,
    private val notificationHandler: (Observable<Notification<T>>) -> Observable<*>,
    private val scheduler: Scheduler
) : Observable.OnSubscribe<T> {

    override fun call(child: Subscriber<in T>) {
        val notifications = PublishSubject.create<Notification<T>>()
        val current = SerialSubscription()
        val worker = scheduler.createWorker()
        child.add(current)
        child.add(worker)

        val subscribeSource = {
            if (!child.isUnsubscribed) {
                current.set(source.materialize().subscribe { notification ->
                    if (notification.isOnNext) child.onNext(notification.value)
                    notifications.onNext(notification)
                })
            }
        }

        child.add(notificationHandler(notifications).subscribe(
            { worker.schedule { subscribeSource() } },
            { error -> child.onError(error) },
            { child.onCompleted() }
        ))
        worker.schedule { subscribeSource() }
    }
}
