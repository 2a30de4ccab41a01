/*
 * A single-method callback that receives a Throwable when something fails.
 */
package app.velvetec

interface ErrorCallback {
    fun onError(throwable: Throwable)
}
