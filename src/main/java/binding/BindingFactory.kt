package binding

/** The first commit's name for a dagger binding factory (dagger.internal.Factory). */
typealias BindingFactory<T> = dagger.internal.Factory<T>
