/*
 * Returns its argument unchanged, as an untyped one-argument function object.
 */
package qualarel.com.zumbacommons.extensions

object FilterInstanceIdentity : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? = data
}
