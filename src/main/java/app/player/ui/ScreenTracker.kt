package app.player.ui

/**
 * Screen reporting; callers pass either a readable name or a class name.
 */
interface ScreenTracker {
  fun trackScreenName(name: String)
  fun trackScreenClass(className: String)

  /** The same as trackScreenName. */
  fun logScreen(name: String) = trackScreenName(name)

  /** Reports that [screen] shows the screen [name] (trackScreenName). */
  fun reportScreenView(screen: androidx.fragment.app.Fragment, name: String) = trackScreenName(name)
}
