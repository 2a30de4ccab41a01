/*
 * Gives a type an optional name, which may be null.
 */
package metadata

import names.Name

public interface HasName {
  public val name: Name?
}
