/*
 * An annotated type parameter with an optional name, a type and a reified flag.
 */
package metadata

public interface TypeParameter : Annotated {
  public val name: names.Name?

  public val type: TypeBase

  public val isReified: Boolean
}
