/*
 * Declares a single method that returns an Int from an implementation.
 */
package app.util

interface NumberProvider {
    fun getNumber(): Int
}
