/*
 * A predicate that is true for capture entries older than the window ending at the given now.
 */
package app.norlavo

internal class StaleEntryFilter(
    private val now: Long,
    private val windowMs: Long
) : (CaptureController.CaptureEntry) -> Boolean {

    override fun invoke(entry: CaptureController.CaptureEntry): Boolean {
        // With now 10000 and windowMs 3000, an entry stamped 6999 matches and one stamped 7000
        // does not.
        return entry.timestamp < (now - windowMs)
    }
}
