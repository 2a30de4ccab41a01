/*
 * Makes one addTarget call on the scope with its text and FUNCTION given twice as target kinds.
 */
package builders

import builders.SignatureBuilder.ClassBuilder.Scope

class DoubleBTargetCallbackWithC(private val text: String) :
  Function1<Scope, Unit> {
  override fun invoke(scope: Scope) {
    scope.addTarget(text,
      TargetKinds.FUNCTION, TargetKinds.FUNCTION
    )
  }
}
