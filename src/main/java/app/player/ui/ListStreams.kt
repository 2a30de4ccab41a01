package app.player.ui

import rx.Observable

/** Drops empty lists (the list screens' form of filterNotEmpty). */
fun <T> Observable<List<T>>.filterNonEmpty(): Observable<List<T>> = filter { it.isNotEmpty() }
