/*
 * Wraps an upstream flow so that a suspend action runs on every value, nulls included, before that
 * same value reaches the downstream collector. Nothing runs until collect is called, and each call
 * wraps the collector in a new TransformCollector.
 */
package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransformingFlow<T : Any>(
    private val upstream: Flow<T?>,
    private val transform: suspend (T?) -> Unit
) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        val collectorTransform = TransformCollector(collector, transform)
        upstream.collect(collectorTransform)
    }

    // Runs the action on each value before passing it downstream.
    class TransformCollector<T>(
        private val collector: FlowCollector<T?>,
        private val transform: suspend (T?) -> Unit
    ) : FlowCollector<T?> {
        override suspend fun emit(value: T?) {
            // If transform throws, the value is not forwarded and the exception propagates out of
            // collect.
            transform(value)
            collector.emit(value)
        }
    }
}
