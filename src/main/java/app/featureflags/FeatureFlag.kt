package app.featureflags

/**
 * A feature that can be switched on or off
 */
interface FeatureFlag {
    /** Title of the feature flag */
    val title: String

    /** Key to be used when referring to the feature */
    val key: String

    /** Default value for this feature flag */
    val defaultValue: Boolean

    /** Explanation for the purpose of a feature flag */
    val explanation: String
}
