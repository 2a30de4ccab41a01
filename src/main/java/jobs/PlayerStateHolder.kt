package jobs

/** The worker's settable result future under the name used by app.playlist.ui.MultiCaseFunction. */
typealias PlayerStateHolder<V> = androidx.work.impl.utils.futures.SettableFuture<V>
