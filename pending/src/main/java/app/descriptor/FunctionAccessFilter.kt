package app.descriptor

import Rb.H_2
import db.e_2

/**
 * Determines whether the given function descriptor of a class is available.
 *
 * [ExcludeAnnotated] rejects functions annotated with the [ANNOTATION_FQ_NAME] annotation.
 */
interface FunctionAccessFilter {
    fun accepts(classDescriptor: e_2, functionDescriptor: H_2): Boolean

    object ExcludeAnnotated : FunctionAccessFilter {
        override fun accepts(classDescriptor: e_2, functionDescriptor: H_2): Boolean {
            // The class descriptor is not consulted. Only the function's annotations decide, and a
            // match rejects it.
            return !functionDescriptor.annotations.v(ANNOTATION_FQ_NAME)
        }
    }

    object AcceptAll : FunctionAccessFilter {
        /**
         * Ignores both descriptors.
         */
        override fun accepts(classDescriptor: e_2, functionDescriptor: H_2): Boolean = true
    }
}
