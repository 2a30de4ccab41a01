package app.links

/** [com.google.firebase.dynamiclinks.PendingDynamicLinkData] under the name its callers use. */
typealias DynamicLinkResult = com.google.firebase.dynamiclinks.PendingDynamicLinkData
