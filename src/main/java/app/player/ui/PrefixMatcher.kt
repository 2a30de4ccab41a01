package app.player.ui

object PrefixMatcher {
    /**
     * True when str contains every entry, case-sensitively; a null or empty list always matches.
     */
    fun startsWithAll(str: String, prefixStrings: List<String>?): Boolean =
        prefixStrings.isNullOrEmpty() || prefixStrings.all { str.contains(it, ignoreCase = false) }

    /** The media list's filter calls the same match under this name ([startsWithAll]). */
    fun prefixContainsAll(str: String, prefixStrings: List<String>?): Boolean = startsWithAll(str, prefixStrings)
}
