/*
 * Serializable chapter with an id, a title and an integer position.
 */
package zumba.com.syncplay.api.model

import java.io.Serializable

data class Chapter(
    val id: String,
    val title: String,
    val position: Int
) : Serializable
