// Stands in for Fetch2 (com.tonyodev.fetch2, not served by a registry): what enqueue does when the file is already wanted.
package com.tonyodev.fetch2

enum class EnqueueAction {
    /** The download already kept for the same file is dropped and downloaded again. */
    REPLACE_EXISTING,
    /** A finished or running download for the same file is kept; a failed one is tried again. */
    UPDATE_ACCORDINGLY
}
