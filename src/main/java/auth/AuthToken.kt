package auth

import app.repository.AuthDao
import app.repository.withAuthToken as resubscribeOnToken
import rx.Observable
import rxresponse.Outcome

/** The category repositories' name for [app.repository.withAuthToken]: resubscribes on each auth token change. */
fun <T> Observable<Outcome<T>>.withAuthToken(authDao: AuthDao): Observable<Outcome<T>> = resubscribeOnToken(authDao)
