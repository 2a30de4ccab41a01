package app.files

/**
 * The size argument is ignored, and the no-arg constructor delegates with 0.
 */
internal open class EmptyHolder
/**
 * Construct [EmptyHolder]
 * The size argument is not passed on; the base is always built with 0.
 */
constructor(size: Int) : SizedBase(0) {

  constructor() : this(0)
}
