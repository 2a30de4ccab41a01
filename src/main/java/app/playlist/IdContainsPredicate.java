/*
 * Tests whether a set contains the decimal text of id. For example, id 42 matches a set holding
 * "42".
 */
package app.playlist;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class IdContainsPredicate implements Function1 {
  public final long id;

  public IdContainsPredicate(long id) {
    this.id = id;
  }

  @Override
  public final Object invoke(Object p1) {
    Set set = (Set) p1;
    String element = String.valueOf(id);
    return Boolean.valueOf(set.contains(element));
  }
}
