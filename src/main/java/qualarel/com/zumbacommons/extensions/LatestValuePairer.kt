/*
 * Pairs a response value with the latest value: the response goes first and the latest value
 * second.
 */
package qualarel.com.zumbacommons.extensions

object LatestValuePairer : (Any?, Any?) -> Pair<Any?, Any?> {
    override fun invoke(responseValue: Any?, latestValue: Any?): Pair<Any?, Any?> {
        return responseValue to latestValue
    }
}
