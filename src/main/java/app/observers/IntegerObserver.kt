/*
 * Lets callers register and unregister listeners that receive Int values.
 */
package app.observers

import app.util.Listener

interface IntegerObserver {
    fun addIntegerListener(listener: Listener<Int>)
    fun removeIntegerListener(listener: Listener<Int>)
}
