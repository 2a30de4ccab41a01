/*
 * Gives a descriptor a visibility plus external, abstract and final flags.
 */
package metadata

import descriptors.DescriptorVisibility

public interface Visibility : DescriptorBase {
  public val isExternal: Boolean

  public val visibility: DescriptorVisibility

  public val isAbstract: Boolean

  public val isFinal: Boolean
}
