package app.reactive.checks

/** RxJava 2's null checks under the name used by AppUpdateMapFunction. */
typealias ObjectChecks = io.reactivex.internal.functions.ObjectHelper
