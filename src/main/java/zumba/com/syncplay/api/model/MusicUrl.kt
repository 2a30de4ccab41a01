/*
 * Pairs a quality label with the asset URL served for it.
 */
package zumba.com.syncplay.api.model

data class MusicUrl(val quality: String, val assetUrl: String)
