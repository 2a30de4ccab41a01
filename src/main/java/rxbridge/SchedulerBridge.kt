package rxbridge

import hu.akarnokd.rxjava.interop.RxJavaInterop

/** This RxJava 1 scheduler as an RxJava 2 scheduler. */
fun rx.Scheduler.toScheduler(): io.reactivex.Scheduler = RxJavaInterop.toV2Scheduler(this)
