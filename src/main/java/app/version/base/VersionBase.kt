package app.version.base

/** Base of a version made of numbers (app.version.SemanticVersion), which it keeps in order. */
open class VersionBase(vararg numbers: Int) {
    val numbers: IntArray = numbers
}
