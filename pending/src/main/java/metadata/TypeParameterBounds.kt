/*
 * A classifier that lists its upper bounds as type projections.
 */
package metadata

public interface TypeParameterBounds : ClassifierBase {
  public val upperBounds: Collection<TypeProjection>
}
