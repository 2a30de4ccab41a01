/*
 * Makes two scope calls in order: addCovering with startText and CLASS, then addTarget with
 * endText, FUNCTION and PROPERTY.
 */
package builders

import builders.SignatureBuilder.ClassBuilder.Scope

class MixedTargetsCallback(
  private val startText: String,
  private val endText: String
) :
  Function1<Scope, Unit> {
  override fun invoke(scope: Scope) {
    scope.addCovering(startText, TargetKinds.CLASS)
    scope.addTarget(endText,
      TargetKinds.FUNCTION, TargetKinds.PROPERTY
    )
  }
}
