/*
 * An annotated, visible, named declaration that records its owner type.
 */
package metadata

import types.TypeReference

public interface Declaration : Annotated, Visibility, Named {
  public val owner: TypeReference
}
