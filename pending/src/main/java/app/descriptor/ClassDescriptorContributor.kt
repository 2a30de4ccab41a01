/*
 * Declares lookups that supply extra nested classes, constructors, functions and member names for
 * a given class. Functions are asked for one name at a time.
 */
package app.descriptor

import Cb.f_2
import Tb.J_2
import db.X_2
import db.d_2
import db.e_2

/**
 * Contributes additional members to a class descriptor.
 */
interface ClassDescriptorContributor {
    fun getNestedClasses(classDescriptor: e_2): Collection<d_2>
    fun getConstructors(classDescriptor: e_2): Collection<J_2>
    fun getFunctions(name: f_2, classDescriptor: e_2): Collection<X_2>
    fun getMemberNames(classDescriptor: e_2): Collection<f_2>

    /**
     * Answers every lookup with an empty list, for classes that get no added members.
     */
    object Empty: ClassDescriptorContributor {
        override fun getNestedClasses(classDescriptor: e_2): Collection<d_2> = emptyList()
        override fun getConstructors(classDescriptor: e_2): Collection<J_2> = emptyList()
        override fun getFunctions(name: f_2, classDescriptor: e_2): Collection<X_2> = emptyList()
        override fun getMemberNames(classDescriptor: e_2): Collection<f_2> = emptyList()
    }
}
