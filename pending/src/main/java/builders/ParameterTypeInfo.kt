/*
 * Groups an optional receiver, per-parameter infos and a name. The no-argument constructor gives a
 * null receiver, a null name and no parameters.
 */
package builders

class ParameterTypeInfo(
  val receiverType: ParameterInfo?,
  val parametersInfo: List<ParameterInfo?>,
  val name: String?
) {
  constructor() : this(receiverType = null, parametersInfo = emptyList(), name = null)

  /**
   * Built only when name is set, as an unnamed copy with each entry expanded and nulls left null.
   * The copy's name is null, so its own expandedParent is null and the chain stops after one
   * level.
   */
  val expandedParent =
    if (name != null) {
      ParameterTypeInfo(
        receiverType = receiverType?.expand(),
        parametersInfo = parametersInfo.map { it?.expand() },
        name = null
      )
    } else {
      null
    }
}
