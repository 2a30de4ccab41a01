package app.reactive.checks

/** The first commit's name (AppUpdateMapFunction) for RxJava 2's null checks. */
typealias ObjectChecks = io.reactivex.internal.functions.ObjectHelper
