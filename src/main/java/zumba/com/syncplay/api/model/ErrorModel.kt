/*
 * Serializable error that pairs a nullable type string with optional ErrorData.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class ErrorModel constructor(
    val type: String?,
    val data: ErrorData?
) : Serializable {
    /**
     * The literal comes first in the comparison, so a null type gives false.
     */
    val isVideo: Boolean
        get() = "video" == type
}
