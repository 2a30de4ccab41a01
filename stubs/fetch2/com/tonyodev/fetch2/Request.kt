// Stands in for Fetch2 (com.tonyodev.fetch2, not served by a registry): what to download (url) and where (file path).
package com.tonyodev.fetch2

class Request(val url: String, val file: String) {
    /** Derived from url and file, so the same pair always gives the same download id. */
    val id: Int = 31 * url.hashCode() + file.hashCode()
    var identifier: Long = 0
    var groupId: Int = 0
    var tag: String? = null
    var enqueueAction: EnqueueAction = EnqueueAction.UPDATE_ACCORDINGLY

    override fun toString() = "Request(id=$id, url=$url, file=$file, tag=$tag)"
}
