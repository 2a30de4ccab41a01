/*
 * A named parameter that holds a DescriptorValue.
 */
package metadata

import types.DescriptorValue

public interface ValueParameter : HasName {
  public val value: DescriptorValue
}
