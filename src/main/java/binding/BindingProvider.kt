package binding

/** The first commit's name for a binding's provider (javax.inject.Provider). */
typealias BindingProvider<T> = javax.inject.Provider<T>
