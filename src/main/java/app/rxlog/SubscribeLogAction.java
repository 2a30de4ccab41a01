/*
 * An Action0 that logs name -> onSubscribe at INFO under the owner's tag, attached by
 * LoggingOperator through DoOnSubscribeOperator.
 */
package app.rxlog;

import app.cache.functions.Action0;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SubscribeLogAction implements Action0 {
	
	public final LoggingOperator owner;
	
	public SubscribeLogAction(LoggingOperator owner) {
		this.owner = owner;
	}
	
	@Override
	public final void call() {
		final String tag = owner.tag;
		Logger logger = Logger.getLogger(tag);
		Level level = Level.INFO;
		// The isLoggable check skips building the message when INFO is off.
		if (logger.isLoggable(level)) {
			logger.log(level, owner.name + " -> onSubscribe");
		}
	}
}
