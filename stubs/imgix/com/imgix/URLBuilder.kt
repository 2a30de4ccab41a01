package com.imgix

import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Stand-in for imgix's URL builder (com.imgix:imgix-java is not served by a registry). Builds
 * https://domain/path?params, and when a sign key is given appends s = MD5(key + path + "?" + query),
 * the signature an image proxy checks. Only the members ImageLoader calls.
 */
class URLBuilder(
    private val domain: String,
    private val useHttps: Boolean,
    private val signKey: String,
    private val includeLibraryParam: Boolean
) {
    fun createURL(path: String, params: Map<String, String>): String {
        val cleanPath = if (path.startsWith("/")) path else "/$path"
        val query = params.entries.sortedBy { it.key }.joinToString("&") { (k, v) ->
            URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8")
        }.let { if (includeLibraryParam) (if (it.isEmpty()) "" else "$it&") + "ixlib=java-stub" else it }
        val scheme = if (useHttps) "https" else "http"
        val base = "$scheme://$domain$cleanPath"
        if (signKey.isEmpty()) {
            return if (query.isEmpty()) base else "$base?$query"
        }
        val toSign = signKey + cleanPath + if (query.isEmpty()) "" else "?$query"
        val digest = MessageDigest.getInstance("MD5").digest(toSign.toByteArray(Charsets.UTF_8))
        val signature = digest.joinToString("") { "%02x".format(it) }
        return if (query.isEmpty()) "$base?s=$signature" else "$base?$query&s=$signature"
    }
}
