package builders

import builders.SignatureBuilder.ClassBuilder.Scope

class SplitTargetsCallback(
  private val startText: String,
  private val endText: String
) :
  Function1<Scope, Unit> {
  override fun invoke(scope: Scope) {
    // Makes two scope calls in order: addCovering with startText and PROPERTY, then addTarget with
    // endText, FUNCTION and PROPERTY.
    scope.addCovering(startText, TargetKinds.PROPERTY)
    scope.addTarget(endText,
      TargetKinds.FUNCTION, TargetKinds.PROPERTY
    )
  }
}
