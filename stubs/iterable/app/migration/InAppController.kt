// Stand-in for the Iterable SDK (com.iterable:iterableapi), which no registry here serves: only the
// members the app calls, working locally in this process; nothing is sent to Iterable.
package app.migration

/**
 * In-app messages: this stand-in has none to show.
 */
class InAppController(val sdk: IterableSdk, val settings: SdkConfig.InAppSettings) {
    val messages: List<String> = emptyList()
}
