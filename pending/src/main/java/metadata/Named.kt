/*
 * A descriptor whose name is required and is never null.
 */
package metadata

import names.Name

public interface Named : DescriptorBase {
  public val name: Name
}
