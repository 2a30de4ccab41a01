package app.state

/** [relay.ValueRelay] under the name AudioPlayer imports. */
typealias ObservableValue<T> = relay.ValueRelay<T>
