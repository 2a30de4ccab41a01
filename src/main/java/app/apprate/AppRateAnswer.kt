package app.apprate

/**
 * The user's answer to the app-rate prompt: positive opens the store, otherwise the feedback form.
 */
data class AppRateAnswer(val positive: Boolean)
