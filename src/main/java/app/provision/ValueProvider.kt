package app.provision

/** The first commit's name for [javax.inject.Provider]. */
typealias ValueProvider<T> = javax.inject.Provider<T>
