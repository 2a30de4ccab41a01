// Stand-in for the Iterable SDK (com.iterable:iterableapi), which no registry here serves: only the
// members the app calls, working locally in this process; nothing is sent to Iterable.
package app.migration

/**
 * The SDK's settings, built from a [Builder].
 */
class SdkConfig(builder: Builder) {

    val allowedProtocols: Array<String> = builder.allowedProtocols
    val inAppSettings = InAppSettings(builder.inAppDisplayInterval)

    class Builder {
        var allowedProtocols: Array<String> = emptyArray()
        var inAppDisplayInterval: Double = 30.0
    }

    class InAppSettings(val displayIntervalSeconds: Double)
}
