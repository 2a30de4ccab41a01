/*
 * A descriptor that exposes its type parameters as a list.
 */
package metadata

public interface TypeParameterOwner : DescriptorBase {
  public val typeParameters: ArrayList<*>
}
