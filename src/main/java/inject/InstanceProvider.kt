package inject

/** A provider of any value (the first commit's name; [javax.inject.Provider]). */
typealias InstanceProvider = javax.inject.Provider<*>
