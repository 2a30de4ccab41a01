package player.analytics

/**
 * Wraps a ScreenName; equality and hash depend only on that name, and the hash is the name's hash
 * times 31.
 */
class Screen(val screenName: ScreenName) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Screen) return false

        if (screenName != other.screenName) return false

        return true
    }

    override fun hashCode(): Int {
        return screenName.hashCode() * 31
    }

    override fun toString(): String {
        return "Screen(screenName=$screenName, screenClass=null)"
    }
}
