/*
 * Removes the record with the given id from the manager's records and writes the remaining list
 * back over the given file as JSON.
 */
package app.norlavo

import java.io.File
import java.util.UUID

class CacheRemovalTask(
    private val manager: CacheManager,
    private val file: File,
    private val recordId: UUID
) {

    suspend fun run() {
        val records = manager.getRecords()
        val record = records.firstOrNull { it.id == recordId }
        // If no record has this id, the file is left as it was.
        if (record == null) return

        val json = manager.json
        file.writeText(json.toJson(records.filterNot { it.id == recordId }))
    }
}
