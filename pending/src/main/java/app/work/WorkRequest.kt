/*
 * Defines a work request and its builder, which checks one rule before constructing the request.
 */
package app.work

import app.model.WorkSpec
import java.util.UUID

class WorkRequest(id: UUID, workSpec: WorkSpec, tags: Set<String>) : WorkRequestBase(
    id,
    workSpec,
    tags
) {

    class Builder(workWorkerClass: Class<out Worker>) : WorkRequestBase.Builder<Builder, WorkRequest>(workWorkerClass) {

        override fun self(): Builder = this

        override fun build(): WorkRequest {
            // Fails with IllegalArgumentException only when backoff criteria were set and the spec
            // also requires idle; either alone passes.
            require(!backoffCriteriaSet || !workSpec.constraints.requiresIdle) { "Cannot set backoff criteria on an idle mode job" }
            return WorkRequest(id, workSpec, tags)
        }
    }
}
