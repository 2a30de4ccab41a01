package fetchcore

/** The download client (Fetch 2's com.tonyodev.fetch2.Fetch) under the name its callers use. */
typealias FetchClient = com.tonyodev.fetch2.Fetch
