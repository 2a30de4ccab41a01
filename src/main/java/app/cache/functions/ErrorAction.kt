package app.cache.functions

/**
 * Error handler for streams whose errors are dropped (e.g. install-state errors of the update
 * check): with it, RxJava 1 does not throw OnErrorNotImplementedException.
 */
object ErrorAction : rx.functions.Action1<Throwable> {
    override fun call(error: Throwable) = Unit
}
