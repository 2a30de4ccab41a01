/*
 * Exposes the given registration and cancellation functions as properties of a SelectClause; owner
 * is not kept.
 */
package select

import app.jobs.ClauseOwner

class SelectClauseImpl<Q>(
    owner: ClauseOwner,
    registerClause: (Any?, SelectInstance<*>, Any?) -> Unit,
    onCancellation: (Any?, Any?, Any?) -> Any?
) : SelectClause<Q> {

    val registerClause = registerClause
    val onCancellation = onCancellation
}
