/*
 * Predicate object that is true exactly when its argument is not null.
 */
package qualarel.com.zumbacommons.extensions

object FilterInstanceNotNull : (Any?) -> Boolean {
    override fun invoke(data: Any?): Boolean = data != null
}
