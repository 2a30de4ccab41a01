/*
 * Extension functions that each build an X9 object from their receiver; all but the first pass the
 * receiver and a message naming it to ga.b_2.b beforehand.
 */
package callaza

import Pc.e_2
import rx.Observable

fun <T> Y9.p_2<T>.toV1Observable(
  backpressureStrategy: Y9.a_2
): Observable<T> {
  return X9.d_2.a(this, backpressureStrategy)
}

fun ba.b_2.toV1Subscription(): X9.a_2 {
  ga.b_2.b(this, "disposable is null");
  return X9.a_2(this);
}

fun <T> Observable<T>.toV2Observable(): X9.c_2<T> {
  ga.b_2.b(this, "source is null");
  return X9.c_2(this);
}

fun <T> e_2<T, T>.toV2Subject(): X9.h_2<T> {
  ga.b_2.b(this, "subject is null");
  return X9.h_2(this);
}

fun zc.h_2.toV2Scheduler(): X9.e_2 {
  ga.b_2.b(this, "scheduler is null");
  return X9.e_2(this);
}
