/*
 * Platforms are keyed by lowercase name. fromString matches the key exactly and falls back to
 * FACEBOOK for null or unknown text.
 */
package app.social

enum class SocialPlatform(val key: String) {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    override fun toString(): String {
        return key
    }

    companion object {
        @JvmStatic
        fun fromString(s: String?): SocialPlatform {
            return values().find { it.toString() == s } ?: return FACEBOOK
        }
    }
}
