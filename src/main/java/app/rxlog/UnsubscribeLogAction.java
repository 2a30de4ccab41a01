/*
 * An Action0 that logs name -> onUnsubscribe at INFO under the owner's tag; LoggingOperator lifts
 * it onto the source first, before the other logging steps.
 */
package app.rxlog;

import app.cache.functions.Action0;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class UnsubscribeLogAction implements Action0 {
	
	public final LoggingOperator owner;
	
	public UnsubscribeLogAction(LoggingOperator owner) {
		this.owner = owner;
	}
	
	@Override
	public final void call() {
		final String tag = owner.tag;
		Logger logger = Logger.getLogger(tag);
		Level level = Level.INFO;
		if (logger.isLoggable(level)) {
			logger.log(level, owner.name + " -> onUnsubscribe");
		}
	}
}
