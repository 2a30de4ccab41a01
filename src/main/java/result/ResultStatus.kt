package result

/**
 * The outcome of a step that can fail, carried as a value: Success holds the result, Failure the
 * error. Callers also know it as DownloadResult (result / app.result) and app.result.Result.
 */
sealed class ResultStatus<out L, out R> {

    data class Success<out L, out R>(val value: R) : ResultStatus<L, R>()

    data class Failure<out L, out R>(val value: L) : ResultStatus<L, R>() {
        val error: L
            get() = value
    }
}
