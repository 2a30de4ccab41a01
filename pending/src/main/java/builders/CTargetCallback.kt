/*
 * Passes its text to the scope's addTarget with PROPERTY as the only target kind.
 */
package builders

import builders.SignatureBuilder.ClassBuilder.Scope

class CTargetCallback(private val text: String) :
  Function1<Scope, Unit> {
  override fun invoke(scope: Scope) {
    scope.addTarget(text,
      TargetKinds.PROPERTY
    )
  }
}
