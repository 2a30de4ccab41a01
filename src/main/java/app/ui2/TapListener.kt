/*
 * Turns each single tap into one item on tapSubject and marks the tap consumed.
 */
package app.ui2

import android.view.GestureDetector
import android.view.MotionEvent
import rx.Emitter

class TapListener(val tapSubject: Emitter<Unit>) :
  GestureDetector.SimpleOnGestureListener() {
  override fun onSingleTapUp(e: MotionEvent): Boolean {
    tapSubject.onNext(null)
    return true
  }
}
