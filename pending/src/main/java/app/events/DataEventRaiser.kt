/*
 * Holds one event type, a V_2 repository and an a_2 snapshot. raise pushes the snapshot into
 * repo.e.authState unless repo.a is set, and toString renders path, type and the node's j0(true)
 * text.
 */
package app.events

import Y6.a_2
import d7.V_2
import java.util.Objects

class DataEventRaiser(
    val eventType: DataEvent.Type,
    val repo: V_2,
    val snapshot: a_2
) : DataEvent {

    override fun raise() {
        if (repo.a.get()) {
            return
        }
        repo.e.authState.onNext(snapshot)
        val value = snapshot.a.a.value
        Objects.toString(value)
        wd.h_2.b("FirebaseNode")
    }

    override fun toString(): String {
        val node = snapshot.a
        // Non-value events are reported against the parent path
        val path = if (eventType != DataEvent.Type.VALUE) snapshot.b.b.u() else snapshot.b.b
        if (eventType == DataEvent.Type.VALUE) {
            return "$path: $eventType: " + node.a.j0(true)
        } else {
            return "$path: $eventType: { " + snapshot.b.b() + ": " + node.a.j0(
                true
            ) + " }"
        }
    }
}
