/*
 * Stores the given clause-registration function for SelectBuilder callers; owner is not kept.
 */
package select

import app.jobs.ScopeOwner

class SelectScope(owner: ScopeOwner, registerClause: (Any?, SelectInstance<*>, Any?) -> Unit) : SelectBuilder {

    val registerClause = registerClause
}
