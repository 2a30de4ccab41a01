package jobs

/** The first commit's name (app.playlist.ui.MultiCaseFunction) for the worker's settable result future. */
typealias PlayerStateHolder<V> = androidx.work.impl.utils.futures.SettableFuture<V>
