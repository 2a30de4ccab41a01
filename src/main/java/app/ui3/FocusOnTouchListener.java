/*
 * Requests focus for a touched view that lacks it, then returns false so the event is not
 * consumed.
 */
package app.ui3;

import android.view.MotionEvent;
import android.view.View;

public final class FocusOnTouchListener implements View.OnTouchListener {
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!v.hasFocus()) {
			v.requestFocus();
		}
		return false;
	}
}
