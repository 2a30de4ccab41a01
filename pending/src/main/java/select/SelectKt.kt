/*
 * Marker symbols for SelectImplementation's states, plus a three-argument lambda returning null.
 */
package select

import app.concurrency.Symbol

val noOpLambda: (Any?, Any?, Any?) -> Any? = { _, _, _ -> null }

val stateRegistered: Symbol = Symbol("STATE_REG")
val stateCompleted: Symbol = Symbol("STATE_COMPLETED")
val stateCancelled: Symbol = Symbol("STATE_CANCELLED")
