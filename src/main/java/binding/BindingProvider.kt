package binding

/** A binding's provider (javax.inject.Provider) under the name its callers use. */
typealias BindingProvider<T> = javax.inject.Provider<T>
