package app.shared

import qualarel.com.zumbacommons.extensions.listNotEmpty
import rx.Observable

/** Drops empty lists (listNotEmpty under the name its callers use). */
fun <T> Observable<List<T>>.filterNonEmpty(): Observable<List<T>> = listNotEmpty()
