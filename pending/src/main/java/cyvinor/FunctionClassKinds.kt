/*
 * Maps a package name and class name to a function kind and its numeric arity. Kinds are grouped
 * by package in list order, and the first kind whose prefix matches and whose remaining suffix
 * parses as digits wins. A match needs both a package hit and a digits-only suffix; anything else
 * returns null.
 */
package cyvinor

import Cb.c_2

class FunctionClassKinds(val kinds: List<FunctionKind>) {

    val kindsByPackage: LinkedHashMap<c_2, MutableList<FunctionKind>> =
            kinds.groupByTo(LinkedHashMap()) { it.packageFqName }

    fun findKindWithArity(packageFqName: c_2, className: String): KindWithArity? {
        val candidates = kindsByPackage[packageFqName] ?: return null
        for (kind in candidates) {
            if (className.startsWith(kind.classNamePrefix)) {
                // A prefix match with a bad suffix skips to the next kind instead of failing. For
                // example, a suffix of "2" gives arity 2, while an empty or non-digit suffix
                // continues the loop.
                val arity = toArity(className.substring(kind.classNamePrefix.length)) ?: continue
                return KindWithArity(kind, arity)
            }
        }
        return null
    }

    // Reads a non-empty run of decimal digits; anything else gives null.
    private fun toArity(digits: String): Int? {
        if (digits.isEmpty()) {
            return null
        }
        var result = 0
        for (c in digits) {
            val digit = c - '0'
            if (digit < 0 || digit >= 10) {
                return null
            }
            // For "23", the result goes from 0 to 2, then to 2*10+3 = 23.
            result = result * 10 + digit
        }
        return result
    }

    data class KindWithArity(val kind: FunctionKind, val arity: Int)

    companion object {
        @JvmField
        val ALL = FunctionClassKinds(listOf(
                FunctionKind.Function,
                FunctionKind.KFunction,
                FunctionKind.SuspendFunction,
                FunctionKind.KSuspendFunction
        ))
    }
}
