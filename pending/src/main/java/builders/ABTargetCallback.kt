/*
 * Passes its text to the scope's addCovering in one call, giving FUNCTION twice as the target
 * kinds.
 */
package builders

import builders.SignatureBuilder.ClassBuilder.Scope

class ABTargetCallback(private val text: String) :
  Function1<Scope, Unit> {
  override fun invoke(scope: Scope) {
    scope.addCovering(text,
      TargetKinds.FUNCTION, TargetKinds.FUNCTION
    )
  }
}
