/*
 * A declaration that has a type and a var flag.
 */
package metadata

public interface PropertyLike : Declaration {
  public val type: TypeBase

  public val isVar: Boolean
}
