/*
 * Passes its text to the scope's addCovering with FUNCTION as the only target kind.
 */
package builders

import builders.SignatureBuilder.ClassBuilder.Scope

class ATargetCallback(private val text: String) :
  Function1<Scope, Unit> {
  override fun invoke(scope: Scope) {
    scope.addCovering(text,
      TargetKinds.FUNCTION
    )
  }
}
