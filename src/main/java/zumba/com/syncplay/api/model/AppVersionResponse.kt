/*
 * Gson maps the JSON keys minimum and current onto these version properties.
 */
package zumba.com.syncplay.api.model

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("minimum")
    val minimumRequiredVersion: String,
    @SerializedName("current")
    val storeVersion: String
)
