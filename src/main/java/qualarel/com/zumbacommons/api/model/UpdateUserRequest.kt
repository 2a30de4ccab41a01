package qualarel.com.zumbacommons.api.model

import com.google.gson.annotations.SerializedName

/**
 * Serialized with the snake_case wire names given by each SerializedName annotation.
 */
data class UpdateUserRequest(
        @SerializedName("notifications_new_music") val isNotifyNewMedia: Boolean,
        @SerializedName("notifications_account_billing") val isNotifyAccountBilling: Boolean
)
