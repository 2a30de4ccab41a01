/*
 * A declaration with type parameters that also lists its value parameters.
 */
package metadata

public interface FunctionLike : Declaration, TypeParameterOwner {
  public val valueParameters: List<TypeParameter>
}
