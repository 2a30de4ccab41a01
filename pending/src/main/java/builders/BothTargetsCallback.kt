/*
 * Passes its text to the scope's addTarget in one call, with two target kinds: FUNCTION, then
 * PROPERTY.
 */
package builders

import builders.SignatureBuilder.ClassBuilder.Scope

class BothTargetsCallback(private val text: String) :
  Function1<Scope, Unit> {
  override fun invoke(scope: Scope) {
    scope.addTarget(text,
      TargetKinds.FUNCTION, TargetKinds.PROPERTY
    )
  }
}
