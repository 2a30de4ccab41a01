package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry

class SavedStateBundleSaver(val state: SavedStateHandleStore) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        // Flows are live and may have changed since set() was called; update their values
        // as part of the saveState() call.
        state.mutableFlows.toMap().forEach { state.set(it.value.value, it.key) }
        // Providers are written after flows, so a provider's output wins over a flow or stored
        // value under the same key.
        state.providers.toMap().forEach { (key, value) -> state.set(value.saveState(), key) }
        return bundleOf(*state.values.map { (key, value) -> key to value }.toTypedArray())
    }
}
