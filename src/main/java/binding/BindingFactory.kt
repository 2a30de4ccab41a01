package binding

/** A dagger binding factory (dagger.internal.Factory) under the name its callers use. */
typealias BindingFactory<T> = dagger.internal.Factory<T>
