package C0

/** media3's Player under the minified name its callers use. */
typealias F_2 = androidx.media3.common.Player
