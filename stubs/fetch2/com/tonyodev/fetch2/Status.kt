// Stands in for Fetch2 (com.tonyodev.fetch2, not served by a registry): the state of a download.
package com.tonyodev.fetch2

enum class Status {
    NONE, ADDED, QUEUED, DOWNLOADING, COMPLETED, FAILED, REMOVED
}
