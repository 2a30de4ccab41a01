/*
 * Hands the same text to the scope three times: two identical addCovering calls with FUNCTION,
 * then one addTarget call with FUNCTION.
 */
package builders

import builders.SignatureBuilder.ClassBuilder.Scope

class MultiApplyCallback(private val text: String) :
  Function1<Scope, Unit> {
  override fun invoke(scope: Scope) {
    scope.addCovering(text, TargetKinds.FUNCTION)
    scope.addCovering(text, TargetKinds.FUNCTION)
    scope.addTarget(text,
      TargetKinds.FUNCTION
    )
  }
}
