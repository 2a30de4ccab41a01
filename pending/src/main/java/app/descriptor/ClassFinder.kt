package app.descriptor

import Cb.b_2
import Cb.c_2
import Cb.f_2
import db.e_2

/**
 * Finds class descriptors by id or by package.
 */
interface ClassFinder {
    /**
     * Returns null when no class matches the id.
     */
    fun findClass(classId: b_2): e_2?
    fun getClassesInPackage(fqName: c_2): Collection<e_2>
    fun hasClass(fqName: c_2, name: f_2): Boolean
}
