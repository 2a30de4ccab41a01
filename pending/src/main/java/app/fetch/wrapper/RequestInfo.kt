/*
 * Holds one request's settings as mutable, serializable fields whose defaults come from
 * FetchDefaults, and gives it value semantics. equals compares all ten fields, hashCode folds each
 * of them (for extras, its member a) into the result in the same order, and toString prints them
 * all. Only objects of exactly the same class can be equal.
 */
package app.fetch.wrapper

import app.fetch.util.FetchDefaults
import com.tonyodev.fetch2core.Extras
import java.io.Serializable
import java.util.LinkedHashMap

open class RequestInfo : Serializable {

    var identifier: Long = 0

    var groupId: Int = 0

    /**
     * LinkedHashMap keeps insertion order, so toString lists headers in the order they were added;
     * the reference is fixed but entries can still be added or removed.
     */
    val headers: LinkedHashMap<Any, Any> = LinkedHashMap()

    var priority: Priority = FetchDefaults.defaultPriority

    var networkType: NetworkType = FetchDefaults.defaultNetworkType

    var tag: String? = null

    var enqueueAction: EnqueueAction = FetchDefaults.defaultEnqueueAction

    var downloadOnEnqueue: Boolean = true

    var autoRetryMaxAttempts: Int = 0

    var extras: Extras = Extras.b

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass instead of using an is check means a subclass instance never equals
        // a base instance, even with identical fields; a null other has a null class and gives
        // false.
        if (javaClass != other?.javaClass) return false

        other as RequestInfo

        if (identifier != other.identifier) return false
        if (groupId != other.groupId) return false
        // Map equality compares entries, not order, so the same pairs added in a different order
        // still match.
        if (headers != other.headers) return false
        if (priority != other.priority) return false
        if (networkType != other.networkType) return false
        if (tag != other.tag) return false
        if (enqueueAction != other.enqueueAction) return false
        if (downloadOnEnqueue != other.downloadOnEnqueue) return false
        if (extras != other.extras) return false
        if (autoRetryMaxAttempts != other.autoRetryMaxAttempts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identifier.hashCode()
        // Each step multiplies the running result by 31 and adds the next hash, wrapping silently
        // on Int overflow; for example, identifier 1 and groupId 2 give 31 * 1 + 2 = 33 before
        // headers are added.
        result = 31 * result + groupId
        result = 31 * result + headers.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + networkType.hashCode()
        // A null tag adds 0.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + enqueueAction.hashCode()
        result = 31 * result + downloadOnEnqueue.hashCode()
        result = 31 * result + extras.a.hashCode()
        result = 31 * result + autoRetryMaxAttempts.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequestInfo(identifier=$identifier, groupId=$groupId, headers=$headers, priority=$priority, networkType=$networkType, tag=$tag, enqueueAction=$enqueueAction, downloadOnEnqueue=$downloadOnEnqueue, autoRetryMaxAttempts=$autoRetryMaxAttempts, extras=$extras)"
    }
}
