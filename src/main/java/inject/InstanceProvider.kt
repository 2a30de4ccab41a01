package inject

/** A provider of any value ([javax.inject.Provider]) under the name its callers use. */
typealias InstanceProvider = javax.inject.Provider<*>
