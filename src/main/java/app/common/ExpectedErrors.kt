package app.common

import app.playlist.MultiFunction2
import retrofit2.adapter.rxjava.Result

/** A failure the app expects (no or a broken network connection): MultiFunction2 kind 0's test. */
fun isExpectedError(error: Throwable?): Boolean =
    error != null && MultiFunction2(0).invoke(Result.error<Any>(error)) as Boolean
