/*
 * Keeps saved values by key in insertion order, plus flows and providers under the same keys.
 * set() writes a value and pushes it into any flow for that key. The saver gets this store at
 * construction.
 */
package app.savedstate

import androidx.savedstate.SavedStateRegistry
import kotlinx.coroutines.flow.MutableStateFlow

class SavedStateHandleStore(initialState: Map<String, Any?>) {
    val values = LinkedHashMap<String, Any?>(initialState)
    val stateFlows = LinkedHashMap<String, MutableStateFlow<Any?>>()
    val mutableFlows = LinkedHashMap<String, MutableStateFlow<Any?>>()
    val providers = LinkedHashMap<String, SavedStateRegistry.SavedStateProvider>()
    val saver: SavedStateBundleSaver
    init {
        this.saver = SavedStateBundleSaver(this)
    }

    fun set(value: Any?, key: String) {
        values[key] = value
        // The safe calls skip keys with no flow, so a plain value just updates the map.
        stateFlows[key]?.value = value
        mutableFlows[key]?.value = value
    }
}
