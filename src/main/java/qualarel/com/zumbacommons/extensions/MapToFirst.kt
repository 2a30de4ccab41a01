package qualarel.com.zumbacommons.extensions

/** Maps any value to [first] (the first of the pair: a map-to-constant step). */
fun firstOfMapTo(first: Any?, value: Any?): Any? = first
