package app.provision

/** [javax.inject.Provider] under the name its callers use. */
typealias ValueProvider<T> = javax.inject.Provider<T>
