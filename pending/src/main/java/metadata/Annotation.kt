/*
 * Describes an annotation by class id, argument list and type reference.
 */
package metadata

import names.ClassId
import types.TypeReference

public interface Annotation : DescriptorBase {
  public val classId: ClassId?

  public val arguments: ArrayList<*>

  public val type: TypeReference?
}
