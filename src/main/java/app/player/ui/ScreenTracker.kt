package app.player.ui

/**
 * Screen reporting; callers pass either a readable name or a class name.
 */
interface ScreenTracker {
  fun trackScreenName(name: String)
  fun trackScreenClass(className: String)
}
