/*
 * A named classifier id with an optional outer ClassId and relative name.
 */
package metadata

import names.ClassId
import names.Name

public interface ClassifierId : HasName {
  public val outerClassId: ClassId?

  public val relativeName: Name?
}
