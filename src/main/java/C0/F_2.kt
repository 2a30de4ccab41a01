package C0

/** media3's Player under the minified name (see NAMES: C0.F_2). */
typealias F_2 = androidx.media3.common.Player
