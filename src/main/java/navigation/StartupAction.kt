package navigation

/**
 * What the main screen shows once it has started: the first-experience quick tips, the app
 * rating prompt, or nothing.
 */
enum class StartupAction {
    SHOW_QUICK_TIPS,
    RATE_APP,
    DO_NOTHING
}
