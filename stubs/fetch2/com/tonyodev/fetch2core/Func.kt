// Stands in for Fetch2 (com.tonyodev.fetch2core, not served by a registry): the one-argument callback.
package com.tonyodev.fetch2core

/** Receives the result of a Fetch call, on the main thread. */
fun interface Func<R> {
    fun call(result: R)
}
