/*
 * Pairs an id with a variation string; as a data class, it compares both fields for equality.
 */
package optimizely

data class OptimizelyData(val id: String, val variation: String)
