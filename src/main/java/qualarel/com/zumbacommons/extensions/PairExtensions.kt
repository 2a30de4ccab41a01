package qualarel.com.zumbacommons.extensions

/**
 * The pair's first value when its second is true, else null.
 */
fun <A> firstOfPairIfTrue(pair: Pair<A, *>): A? = if (pair.second == true) pair.first else null

/** The pair ([first], [second]). */
fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)

/** [firstOfPairIfTrue] under the name its callers use. */
fun <A> firstOfPairTrue(pair: Pair<A, *>): A? = firstOfPairIfTrue(pair)
