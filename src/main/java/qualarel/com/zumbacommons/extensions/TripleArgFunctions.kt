package qualarel.com.zumbacommons.extensions

/** A function of three values, as the callbacks hand it around. */
typealias TripleArgFunction<A, B, C> = (A, B, C) -> Any?

/** Calls the function with the three latest values, in order. */
fun <A, B, C> applyTripleLatestFunction(function: TripleArgFunction<A, B, C>, first: A, second: B, third: C): Any? =
    function(first, second, third)
