package providers

/** [dagger.Lazy] under the name its callers use. */
typealias LazyProvider<T> = dagger.Lazy<T>
