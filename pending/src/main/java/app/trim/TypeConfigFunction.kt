package app.trim

import builders.TypeBuilder

class TypeConfigFunction : (Any?) -> Any? {
    constructor(kind: Int) {
        this.kind = kind
    }

    val kind: Int

    /**
     * Always returns Unit. An obj of the wrong type for kind throws a cast exception.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> TypeBuilder.applyStyle(obj as TypeBuilder, 109)
            1 -> TypeBuilder.applySize(obj as TypeBuilder, 15)
            // Only takes an Int and does nothing more with it
            else -> obj as Int
        }
        return Unit
    }
}
