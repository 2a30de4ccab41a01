/*
 * Immutable record pairing a name with a boolean value, compared by both fields.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
