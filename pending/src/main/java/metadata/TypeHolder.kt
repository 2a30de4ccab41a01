/*
 * A declaration that exposes a TypeBase as its type.
 */
package metadata

public interface TypeHolder : Declaration {
  public val type: TypeBase
}
