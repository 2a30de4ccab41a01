package app.repository

import rxresponse.Outcome as LoadResult
import rx.Observable

/** Resubscribes to this stream each time the auth token changes. */
fun <T> Observable<LoadResult<T>>.withAuthToken(authDao: AuthDao): Observable<LoadResult<T>> =
        authDao.authToken.switchMap { this@withAuthToken }.subscribeOn(authDao.networkScheduler)
