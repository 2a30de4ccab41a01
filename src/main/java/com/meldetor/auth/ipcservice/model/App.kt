package com.meldetor.auth.ipcservice.model

/**
 * The target of one statement of a Digital Asset Links list: an app by package name, with the SHA-256 fingerprints of
 * its signing certificates (the JSON's own names).
 */
internal data class App(
    val namespace: String?,
    val package_name: String?,
    val sha256_cert_fingerprints: List<String>?,
)
