package fetchcore

/** The first commit's name for the download client (Fetch 2's com.tonyodev.fetch2.Fetch). */
typealias FetchClient = com.tonyodev.fetch2.Fetch
