package functions

/** The first commit's name for a function of four arguments (kotlin's Function4). */
typealias QuadFunction<P1, P2, P3, P4, R> = kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>
