// Stands in for Fetch2 (com.tonyodev.fetch2, not served by a registry): a snapshot of one download's state.
package com.tonyodev.fetch2

class Download(
    val request: Request,
    val status: Status,
    val downloaded: Long,
    /** -1 while the size is unknown. */
    val total: Long,
    val error: Error = Error.NONE
) {
    val id: Int get() = request.id
    val url: String get() = request.url
    val file: String get() = request.file
    val group: Int get() = request.groupId
    val tag: String? get() = request.tag
    val identifier: Long get() = request.identifier

    /** Percent done, 0 to 100; -1 while the size is unknown. */
    val progress: Int
        get() = when {
            status == Status.COMPLETED -> 100
            total <= 0 -> -1
            else -> (downloaded * 100 / total).toInt()
        }

    override fun toString() = "Download(id=$id, status=$status, $downloaded/$total, file=$file, tag=$tag, error=$error)"
}
