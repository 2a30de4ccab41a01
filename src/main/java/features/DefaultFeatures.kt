/*
 * Lists the app's boolean flags. Each one carries its key, a title and an explanation for display,
 * and the value used when nothing overrides it.
 */
package features

import app.featureflags.FeatureFlag

/**
 * The app's feature flags. The key is what remote config and the local overrides store.
 */
enum class DefaultFeatures(
    override val key: String,
    override val title: String,
    override val defaultValue: Boolean,
    override val explanation: String
) : FeatureFlag {
    /**
     * All three sign-in flags default to false, so their buttons stay off until a flag turns them
     * on.
     */
    SIGN_IN_WITH_GOOGLE("sign_in_with_google", "Sign in with Google", false, "Shows the Google sign-in button on the login screen"),
    SIGN_IN_WITH_FACEBOOK("sign_in_with_facebook", "Sign in with Facebook", false, "Shows the Facebook sign-in button on the login screen"),
    SIGN_IN_WITH_APPLE("sign_in_with_apple", "Sign in with Apple", false, "Shows the Apple sign-in button on the login screen"),
    /**
     * The three foreground-prevention flags default to true, so by default the media service skips
     * forcing itself into the foreground in these cases.
     */
    PREVENT_FORCE_FOREGROUND_ON_SERVICE_RESTART(
        "prevent_force_foreground_on_service_restart", "Prevent foreground on service restart", true,
        "The media service does not force itself to the foreground when the system restarts it"
    ),
    PREVENT_FORCE_FOREGROUND_ON_SERVICE_RESTART_AND_EMPTY_INTENT(
        "prevent_force_foreground_on_service_restart_and_empty_intent", "Prevent foreground on restart with empty intent", true,
        "The media service does not force itself to the foreground when restarted with an empty intent"
    ),
    PREVENT_FORCE_FOREGROUND_ON_KEY_EVENT_STOP(
        "prevent_force_foreground_on_key_event_stop", "Prevent foreground on stop key", true,
        "A stop media key does not bring the media service to the foreground"
    ),
    /**
     * Defaults to false, unlike the foreground flags, so stopping on task removal has to be
     * switched on.
     */
    FINISH_SERVICE_ON_TASK_REMOVE(
        "finish_service_on_task_remove", "Finish service on task remove", false,
        "The media service stops when the app's task is removed"
    )
}
