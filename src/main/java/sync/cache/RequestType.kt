package sync.cache

/**
 * Where a [Data.Response] came from: the local cache or a network request.
 */
enum class RequestType {
    CACHE,
    REQUEST
}
