/*
 * Exposes the given resolvers as an Iterable and holds a ConcurrentHashMap built with capacity 3,
 * load factor 1 and concurrency level 2.
 */
package resolution

import Sb.d_2
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.C_2

class SamResolverHolder(
    storageManager: d_2,
    samWithReceiverResolvers: C_2
) {
    val resolvers: Iterable<Any> = samWithReceiverResolvers

    private val existingResolvers: MutableMap<Any, Any> =
        ConcurrentHashMap<Any, Any>(3, 1f, 2)

}
