/*
 * Request body holding the user's two notification opt-in flags, sent under the names in its
 * FieldName annotations.
 */
package qualarel.com.zumbacommons.api.model

import serialization.FieldName

data class UpdateUserRequest(
        @FieldName("notifications_new_music") val isNotifyNewMedia: Boolean,
        @FieldName("notifications_account_billing") val isNotifyAccountBilling: Boolean
)
