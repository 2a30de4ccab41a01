/*
 * Routine kinds, each carrying its string form in type.
 */
package zumba.com.syncplay.api.model

enum class RoutineType(val type: String) {
    ALL("all"), BASE("base")
}
