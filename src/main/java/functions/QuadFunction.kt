package functions

/** A function of four arguments (kotlin's Function4) under the name its callers use. */
typealias QuadFunction<P1, P2, P3, P4, R> = kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>
