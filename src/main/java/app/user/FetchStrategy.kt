package app.user

/**
 * Where the user is loaded from.
 */
enum class FetchStrategy {
    /** Always from the API. */
    REQUEST,

    /** From the API; the cached user when the request fails. */
    REQUEST_OR_CACHE,

    /** The cached user first, then the fresh one from the API. */
    CACHE_OR_FRESH
}
