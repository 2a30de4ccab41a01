package app.common

/** The first version's name for a value that can be read and observed ([relay.ValueRelay]). */
typealias ObservableValue<T> = relay.ValueRelay<T>
