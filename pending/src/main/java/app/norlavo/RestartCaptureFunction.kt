/*
 * Restarts capture by launching the controller's restartCapture in the controller's scope, so
 * invoke returns at once.
 */
package app.norlavo

import kotlinx.coroutines.launch

internal class RestartCaptureFunction(
    private val controller: CaptureController
) : () -> Unit {

    override fun invoke() {
        controller.scope.launch {
            controller.restartCapture()
        }
    }
}
