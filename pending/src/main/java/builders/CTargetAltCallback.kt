/*
 * When invoked on a scope, adds its text through addTarget with FUNCTION as the only target kind.
 */
package builders

import builders.SignatureBuilder.ClassBuilder.Scope

class CTargetAltCallback(private val text: String) :
  Function1<Scope, Unit> {
  override fun invoke(scope: Scope) {
    scope.addTarget(text,
      TargetKinds.FUNCTION
    )
  }
}
