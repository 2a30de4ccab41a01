package app.filters

/** The order a media list is sorted in. */
enum class SortBy {
    NAME_A_Z,
    RECENTLY_ADDED
}

/** The name most list screens use for SortBy. */
typealias SortOption = SortBy
