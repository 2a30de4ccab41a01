/*
 * Exposes a descriptor's annotations and looks one up by FqName.
 */
package metadata

import names.FqName

public interface Annotated : DescriptorBase {
  public val annotations: Collection<Annotation>

  public fun findAnnotation(fqName: FqName): Annotation?
}
