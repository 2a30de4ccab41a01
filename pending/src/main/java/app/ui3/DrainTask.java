/*
 * Calls onChanged(true) on each PlaylistUpdates listener, then clears PlaylistUpdates.scheduled,
 * sending any throwable to CrashlyticsUtils.handleThrowable.
 */
package app.ui3;

import app.crash.CrashlyticsUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DrainTask implements Runnable {
	@Override public void run() {
		AtomicBoolean scheduled = PlaylistUpdates.scheduled;
		// Returning here skips the finally, so scheduled keeps its value.
		if (CrashlyticsUtils.isDisabled(PlaylistUpdates.class)) return;
		try {
			try {
				for (PlaylistUpdates.Listener listener : (ArrayList<PlaylistUpdates.Listener>) PlaylistUpdates.listeners) {
					listener.onChanged(true);
				}
			} finally {
				// Runs even if a listener throws, though listeners after that one are skipped.
				scheduled.set(false);
			}
		} catch (Throwable e) {
			CrashlyticsUtils.handleThrowable(PlaylistUpdates.class, e);
		}
	}
}
