/*
 * An Action1 that logs name -> onError at INFO under the owner's tag, attached by LoggingOperator
 * through doOnError.
 */
package app.rxlog;

import app.cache.functions.Action1;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ErrorLogAction implements Action1 {
	
	public final LoggingOperator owner;
	
	public ErrorLogAction(LoggingOperator owner) {
		this.owner = owner;
	}
	
	@Override
	public final void call_2(Object object) {
		// A non-Throwable argument throws ClassCastException; the log shows only the error's
		// toString, with no stack trace.
		final Throwable error = (Throwable) object;
		final String tag = owner.tag;
		Logger logger = Logger.getLogger(tag);
		Level level = Level.INFO;
		if (logger.isLoggable(level)) {
			logger.log(level, owner.name + " -> onError: " + error);
		}
	}
}
