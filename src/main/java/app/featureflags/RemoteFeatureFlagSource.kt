package app.featureflags

import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

/**
 * Interface to remotely toggle enabled state on certain features
 */
interface RemoteFeatureFlagSource : FeatureFlagSource {

    companion object Constants {
        /**
         * Five minutes expressed in seconds, i.e. 300.
         */
        val defaultFetchInterval: Long = 5.minutes.toLong(DurationUnit.SECONDS)
    }
}
