package relay

/** [ValueRelay] under the name PlayersManager imports. */
typealias BehaviorRelay<T> = ValueRelay<T>
