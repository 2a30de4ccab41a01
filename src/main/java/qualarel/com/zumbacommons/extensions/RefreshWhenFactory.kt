/*
 * Ignores its input and returns a new Any, distinct from every earlier result.
 */
package qualarel.com.zumbacommons.extensions

private object RefreshWhenFactory : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return Any()
    }
}
