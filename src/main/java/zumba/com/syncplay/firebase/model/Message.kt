/*
 * A Serializable holder for a nullable title, message text and cta.
 */
package zumba.com.syncplay.firebase.model

import java.io.Serializable

data class Message(var title: String? = null,
                   var message: String? = null,
                   var cta: String? = null): Serializable
