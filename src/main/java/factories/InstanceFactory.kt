package factories

/** Builds an instance on request (DispatchingCallback's EnumSet and ForwardingCallback2's EnumMap factories). */
interface InstanceFactory {
    fun create(): Any?
}
