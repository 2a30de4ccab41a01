/*
 * Turns exceptions and error messages into FetchError values by matching known message text.
 * fromException cleans up the exception's message and passes it to fromMessage. When no text
 * matches, it falls back on the exception's type, then attaches the exception to the result.
 * fromMessage checks its patterns from top to bottom and returns the first match, so branch order
 * decides overlapping cases.
 */
package app.fetch.wrapper

import java.io.IOException
import java.net.SocketTimeoutException

/**
 * A null message becomes empty. For example, a SocketTimeoutException with no message is read as
 * "timeout", which fromMessage maps to CONNECTION_TIMED_OUT.
 */
fun fromException(throwable: Exception): FetchError {
    val msg = throwable.message ?: ""
    val isSocketTimeoutEx = (throwable is SocketTimeoutException)
    val msgValue = if (isSocketTimeoutEx && msg.isEmpty()){
        "timeout"
    }else{
        msg
    }
    var error = fromMessage(msgValue)
    val unknown = FetchError.UNKNOWN
    // The type-based fallbacks apply only when the text gave UNKNOWN, so a matched message always
    // wins. SocketTimeoutException is tested first, which matters because it is itself an
    // IOException.
    if (error == unknown && isSocketTimeoutEx){
        error = FetchError.CONNECTION_TIMED_OUT
    }else if (error == unknown && throwable is IOException){
        error = FetchError.UNKNOWN_IO_ERROR
    }
    // The caller's exception is stored on the returned error, whichever branch chose it.
    error.throwable = throwable
    return error
}

fun fromMessage(msg: String?): FetchError {
    // Null and empty text both give UNKNOWN, which leaves any upgrade to the type checks in
    // fromException.
    if (msg.isNullOrEmpty()) {
        return FetchError.UNKNOWN
    }

    // Most branches ignore case, but the ones that call contains without the true flag are
    // case-sensitive, such as the requests._id and hostname checks. The timeout branch matches any
    // text containing "timeout", for example "connect timeout". "Read timed out at" is listed
    // separately because "timed out" does not contain "timeout".
    return when {

        // File exists
        msg.equals("request_with_file_path_already_exist", true) ||
        msg.contains("UNIQUE constraint failed: requests._file (code 2067)", true) ->
            FetchError.REQUEST_WITH_FILE_PATH_ALREADY_EXIST

        msg.contains("UNIQUE constraint failed: requests._id") ->
            FetchError.REQUEST_WITH_ID_ALREADY_EXIST

        // Empty body
        msg.contains("empty_response_body", true) ->
            FetchError.EMPTY_RESPONSE_FROM_SERVER

        // File not created
        msg.equals("FNC", true) ||
        msg.equals("open failed: ENOENT (No such file or directory)", true) ->
            FetchError.FILE_NOT_CREATED

        // Timeout
        msg.contains("recvfrom failed: ETIMEDOUT (Connection timed out)", true) ||
        msg.contains("timeout", true) ||
        msg.contains("Software caused connection abort", true) ||
        msg.contains("Read timed out at", true) ->
            FetchError.CONNECTION_TIMED_OUT

        // 404
        msg.equals("java.io.IOException: 404", true) ||
        msg.contains("No address associated with hostname") ->
            FetchError.HTTP_NOT_FOUND

        // A message that holds both "Unable to resolve host" and "No address associated with
        // hostname" never reaches this branch, because the HTTP_NOT_FOUND check above matches
        // first.
        msg.contains("Unable to resolve host") ->
            FetchError.UNKNOWN_HOST

        msg.equals("open failed: EACCES (Permission denied)", true) ->
            FetchError.WRITE_PERMISSION_DENIED

        msg.equals("write failed: ENOSPC (No space left on device)", true) ||
        msg.equals("database or disk is full (code 13)", true) ->
            FetchError.NO_STORAGE_SPACE

        msg.equals("UNIQUE constraint failed: requests._id (code 1555)", true) ->
            FetchError.REQUEST_ALREADY_EXIST

        msg.equals("fetch download not found", true) ->
            FetchError.DOWNLOAD_NOT_FOUND

        msg.equals("Fetch data base error", true) ->
            FetchError.FETCH_DATABASE_ERROR

        // Fetch specific
        msg.contains("request_not_successful", true) ||
        msg.contains("Failed to connect", true) ->
            FetchError.REQUEST_NOT_SUCCESSFUL

        msg.contains("invalid content hash", true) ->
            FetchError.INVALID_CONTENT_HASH

        // An incomplete download is reported as the generic UNKNOWN_IO_ERROR rather than a value
        // of its own.
        msg.contains("download_incomplete", true) ->
            FetchError.UNKNOWN_IO_ERROR

        msg.contains("failed_to_update_request", true) ->
            FetchError.FAILED_TO_UPDATE_REQUEST

        msg.contains("failed_to_add_completed_download", true) ->
            FetchError.FAILED_TO_ADD_COMPLETED_DOWNLOAD

        msg.contains("fetch_file_server_invalid_response_type", true) ->
            FetchError.FETCH_FILE_SERVER_INVALID_RESPONSE

        msg.contains("request_does_not_exist", true) ->
            FetchError.REQUEST_DOES_NOT_EXIST

        msg.contains("no_network_connection", true) ->
            FetchError.NO_NETWORK_CONNECTION

        msg.contains("file_not_found", true) ->
            FetchError.FILE_NOT_FOUND

        msg.contains("fetch_file_server_url_invalid", true) ->
            FetchError.FETCH_FILE_SERVER_URL_INVALID

        msg.contains("request_list_not_distinct", true) ->
            FetchError.ENQUEUED_REQUESTS_ARE_NOT_DISTINCT

        msg.contains("enqueue_not_successful", true) ->
            FetchError.ENQUEUE_NOT_SUCCESSFUL

        msg.contains("cannot rename file associated with incomplete download", true) ->
            FetchError.FAILED_TO_RENAME_INCOMPLETE_DOWNLOAD_FILE

        msg.contains("file_cannot_be_renamed", true) ->
            FetchError.FAILED_TO_RENAME_FILE

        msg.contains("file_allocation_error", true) ->
            FetchError.FILE_ALLOCATION_FAILED

        // Network security (HTTP cleartext blocked)
        msg.contains("Cleartext HTTP traffic to", true) ->
            FetchError.HTTP_CONNECTION_NOT_ALLOWED

        else -> FetchError.UNKNOWN
    }
}
