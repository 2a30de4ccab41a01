/*
 * Describes a class-like declaration through kind flags, supertypes, nested classifiers,
 * callables, constructors, enum entries and sealed subclasses, and inherits visibility and
 * type-parameter members.
 */
package metadata

import names.FqName
import types.TypeReference

public interface ClassDescriptor : ClassifierBase, Visibility, TypeParameterOwner {
  public val isData: Boolean

  /**
   * The same supertypes are also offered as a Collection through supertypes.
   */
  public val supertypeSequence: Sequence<TypeProjection>

  public val nestedClassifiers: List<*>

  public val callables: List<*>

  public val sourceName: FqName?

  public val constructors: ArrayList<*>

  public val supertypes: Collection<TypeProjection>

  public val isFun: Boolean

  public val defaultType: TypeReference?

  public val enumEntries: List<*>

  public val isCompanion: Boolean

  public val sealedSubclasses: List<*>

  public val isInner: Boolean

  public val isValue: Boolean
}
