/*
 * An urgent message with a nullable id and seven optional Message fields, each of which may be
 * null independently. No field has a default value other than null.
 */
package zumba.com.syncplay.firebase.model

data class UrgentMessage(var id: String? = null,
                         var en: Message? = null,
                         var es: Message? = null,
                         var it: Message? = null,
                         var fr: Message? = null,
                         var ko: Message? = null,
                         var pt: Message? = null,
                         var de: Message? = null
)
