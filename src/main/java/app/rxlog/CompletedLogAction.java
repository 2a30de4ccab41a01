/*
 * An Action0 that logs name -> onCompleted at INFO to the java.util.logging logger named by the
 * owner's tag; LoggingOperator makes it its ActionObserver's completion action.
 */
package app.rxlog;

import app.cache.functions.Action0;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class CompletedLogAction implements Action0 {
	
	public final LoggingOperator owner;
	
	public CompletedLogAction(LoggingOperator owner) {
		this.owner = owner;
	}
	
	@Override
	public final void call() {
		final String tag = owner.tag;
		Logger logger = Logger.getLogger(tag);
		Level level = Level.INFO;
		if (logger.isLoggable(level)) {
			logger.log(level, owner.name + " -> onCompleted");
		}
	}
}
