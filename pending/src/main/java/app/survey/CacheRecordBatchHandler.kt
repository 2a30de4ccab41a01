/*
 * Clears each given cache record once the work named by its id has succeeded.
 */
package app.survey

import app.norlavo.CacheManager

class CacheRecordBatchHandler(
    private val cache: CacheManager
) : (Array<CacheManager.CacheRecord>) -> Unit {
    override operator fun invoke(records: Array<CacheManager.CacheRecord>) {
        for (cacheRecord in records) {
            // Records without a work id are skipped and stay in the cache.
            cacheRecord.workId?.let { workId ->
                listenForWorkComplete(workId) {
                    cache.removeCacheRecordAsync(workId)
                }
            }
        }
    }
}
