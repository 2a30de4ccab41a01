/*
 * Holds GateKeeper entries in a two-level concurrent map keyed by outer and inner strings.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {
    val entries: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> = ConcurrentHashMap()
}
