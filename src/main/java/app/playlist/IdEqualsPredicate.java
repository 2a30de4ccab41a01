/*
 * Returns Boolean true only when the given Long equals id.
 */
package app.playlist;

import kotlin.jvm.functions.Function1;

public final class IdEqualsPredicate implements Function1 {
  public final long id;

  public IdEqualsPredicate(long id) {
    this.id = id;
  }

  @Override
  public final Object invoke(Object p1) {
    boolean z;
    Long l = (Long) p1;
    boolean z2 = true;
    // A null input gives false instead of throwing on unboxing.
    if (l != null) {
      long l2 = l.longValue();
      if (id != l2) {
        z = false;
      } else {
        z = z2;
      }
      return Boolean.valueOf(z);
    } else {
      return false;
    }
  }
}
