/*
 * Turns a batch of capture entries into one bracketed digest. It logs the digest on the main
 * thread for the current user identity, stores it in the cache under the work id, and removes it
 * once that work succeeds.
 */
package app.survey

import app.norlavo.CacheManager
import app.norlavo.CaptureController
import java.util.UUID
import kotlin.jvm.internal.Ref

internal class CacheRecordSaver(
    private val cacheRecordRef: Ref.ObjectRef<SprigWebController.UserIdentity>
) : (UUID, List<CaptureController.CaptureEntry>) -> Unit {
    override operator fun invoke(workId: UUID, eventDigest: List<CaptureController.CaptureEntry>) {
        // Entries are comma-joined inside brackets, and each keeps the formatter's trailing space,
        // so two entries give "[{ ... } ,{ ... } ]".
        val captureDigest =
            "[${eventDigest.joinToString(",", transform = CacheRecordFormatter)}]"

        // The ref's element is read only when the posted block runs, so it may differ from the
        // identity used in the cache record below.
        SprigWebController.mainHandler.post {
            SprigWebController.captureLog(captureDigest, cacheRecordRef.element)
        }

        val cacheManager = CacheManager(SprigWebController.context)
        val cacheRecord = CacheManager.CacheRecord(
            cacheRecordRef.element.id,
            cacheRecordRef.element.userId,
            workId,
            captureDigest
        )

        // Asynchronously write the record to the cache
        cacheManager.cacheRecordAsync(cacheRecord)

        // Remove the record from the cache once its work has succeeded
        listenForWorkComplete(workId) {
            cacheManager.removeCacheRecordAsync(workId)
        }
    }
}
