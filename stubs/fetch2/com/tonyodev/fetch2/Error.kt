// Stands in for Fetch2 (com.tonyodev.fetch2, not served by a registry): why a download or an enqueue failed.
package com.tonyodev.fetch2

enum class Error {
    NONE, UNKNOWN, NO_NETWORK_CONNECTION, UNKNOWN_HOST, CONNECTION_TIMED_OUT, HTTP_NOT_FOUND,
    REQUEST_NOT_SUCCESSFUL, NO_STORAGE_SPACE, FILE_NOT_CREATED, UNKNOWN_IO_ERROR, REQUEST_DOES_NOT_EXIST;

    /** The exception behind the error, when there was one. */
    var throwable: Throwable? = null
}
