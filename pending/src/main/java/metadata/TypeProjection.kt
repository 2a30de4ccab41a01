/*
 * A type with an optional classifier, a nullability flag, its text forms and argument list.
 */
package metadata

public interface TypeProjection : TypeBase {
  public val classifier: ClassifierBase?

  public val debugName: String

  public val isNullable: Boolean

  public val renderedText: String

  public val argumentList: ArrayList<*>
}
