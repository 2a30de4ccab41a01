/*
 * Id 0 is the flatMap body for flatMapResultSingle: it runs function on a Success value and turns
 * a Failure into a Single of the same failure; other ids pass function and value to
 * callOnNextAndReturn.
 */
package app.rx.util

import qualarel.com.zumbacommons.extensions.callOnNextAndReturn
import io.reactivex.Single
import io.reactivex.SingleSource
import result.ResultStatus

// The id selects which of the bundled callbacks runs
class ResultFlatMapper(private val id: Int, private val function: (Any?) -> Any?) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> {
                val status = value as ResultStatus<*, *>
                val result = when (status) {
                    is ResultStatus.Success<*, *> -> function(status.value)
                    is ResultStatus.Failure<*, *> -> Single.just(ResultStatus.Failure<Any?, Any?>(status.value))
                }
                result as SingleSource<*>
            }
            else -> callOnNextAndReturn(function, value)
        }
    }
}
