package app.common

/** A value that can be read and observed ([relay.ValueRelay]) under the name its callers use. */
typealias ObservableValue<T> = relay.ValueRelay<T>
