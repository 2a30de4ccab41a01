package com.meldetor.auth.ipcservice.model

import java.util.Locale

/**
 * The target of one statement of a Digital Asset Links list: an app by package name, with the SHA-256 fingerprints of
 * its signing certificates (the JSON's own names).
 */
internal data class App(
    val namespace: String?,
    val package_name: String?,
    val sha256_cert_fingerprints: List<String>?,
) {
    /**
     * What the caller check compares: "package fingerprint" for each of the app's certificates, the fingerprint in the
     * form a caller's is computed in (lowercase hex, no colons).
     */
    val name: List<String>
        get() = sha256_cert_fingerprints.orEmpty().map { "$package_name " + it.replace(":", "").lowercase(Locale.ROOT) }
}
