/*
 * Holds a start index and a private concurrent map of JSON objects.
 */
package constants

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object CacheConstants {
    val INITIAL_INDEX = 0
    private val cacheMap = ConcurrentHashMap<String, JSONObject>()
}
