package qualarel.com.zumbacommons.extensions

/** A step whose result MappingAdapter casts to a Pair; a plain function. */
typealias PairMappingFunction = (Any?) -> Any?
