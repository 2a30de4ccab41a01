/*
 * Pulls the first dotted run of digits out of a version string and returns its parts as integers.
 * When none is found, it logs and returns an empty list.
 */
package app.appupdate

import app.logging.AppLogger
import java.util.regex.Pattern

class AppVersionParser {
    companion object {
        @JvmField
        val VERSION_PATTERN: Pattern = Pattern.compile("(\\d+\\.)+\\d+")

        /** The version's numbers ([parseVersionNumbers]). */
        @JvmStatic
        fun parse(appVersion: String): List<Int> = parseVersionNumbers(appVersion)

        @JvmStatic
        fun parseVersionNumbers(appVersion: String): List<Int> {
            val matcher = VERSION_PATTERN.matcher(appVersion)

            // At least one dot is needed: "2.10.1-beta" gives [2, 10, 1], while "42" gives the
            // empty list. A part beyond Int range makes parseInt throw.
            if (matcher.find()) {
                return matcher.group().split(Regex("\\.")).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                    .map {
                        Integer.parseInt(it)
                    }
            }
            AppLogger.logError(
                "VersionUtils",
                "Cannot parse version number: $appVersion",
                Exception()
            )
            return emptyList()
        }
    }

}
