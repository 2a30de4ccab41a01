// Stand-in for the Iterable SDK (com.iterable:iterableapi), which no registry here serves: only the
// members the app calls, working locally in this process; nothing is sent to Iterable.
package app.migration

/**
 * Embedded messages, held in a [MessageCache].
 */
class EmbeddedController {
    lateinit var cache: MessageCache
    lateinit var sdk: IterableSdk
}
