/*
 * Single-method contract for comparing two simple types, extended by TypeSystemContext.
 */
package app.types

interface TypeEqualityChecker {
    fun isSameType(a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean
}
