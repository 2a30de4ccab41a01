/*
 * Mode 0 tests that an Int is at least zero, and mode 1 tests for AppUpdateType.FORCE. Any other
 * mode reports a Throwable as a database insert error.
 */
package player.playlist

import app.ui4.reportError
import app.appupdate.AppUpdateType
import kotlin.Unit

class PlaysDbCallback(private val mode: Int) : (Any) -> Any {
	override fun invoke(p1: Any): Any {
		if (mode == 0) {
			return (p1 as Int) >= 0
		} else if (mode == 1) {
			return (p1 as AppUpdateType) == AppUpdateType.FORCE
		} else {
			reportError("MediaPlaysDbRxDao", "error when inserting to db", p1 as Throwable)
			return Unit
		}
	}
}
