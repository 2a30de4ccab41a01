package providers

/** The first commit's name for [dagger.Lazy]. */
typealias LazyProvider<T> = dagger.Lazy<T>
