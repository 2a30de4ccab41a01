/*
 * Lets callers register and unregister listeners that receive Configuration values.
 */
package app.observers

import android.content.res.Configuration
import app.util.Listener

interface ConfigurationObserver {
    fun addConfigurationListener(listener: Listener<Configuration>)
    fun removeConfigurationListener(listener: Listener<Configuration>)
}
