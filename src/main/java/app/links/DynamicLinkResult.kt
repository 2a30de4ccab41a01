package app.links

/** The first version's name for [com.google.firebase.dynamiclinks.PendingDynamicLinkData]. */
typealias DynamicLinkResult = com.google.firebase.dynamiclinks.PendingDynamicLinkData
