package zumba.com.syncplay.shared

/** What a search looks through: music and videos, music only, or videos only. */
enum class SearchScope {
    GLOBAL,
    MUSIC,
    VIDEO
}
