package app.files

/** Base of [EmptyHolder]: it is built with a size, which it keeps. */
internal open class SizedBase(val size: Int)
