/*
 * An Action1 that logs name -> onNext with each item at INFO under the owner's tag, attached by
 * LoggingOperator through doOnNext.
 */
package app.rxlog;

import app.cache.functions.Action1;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class NextLogAction implements Action1 {
	
	public final Object owner;
	
	public NextLogAction(Object owner) {
		this.owner = owner;
	}
	
	@Override
	public void call_2(Object item) {
		// owner is typed Object but must be a LoggingOperator, or every call throws
		// ClassCastException.
		final LoggingOperator operator = (LoggingOperator) owner;
		final String tag = operator.tag;
		Logger logger = Logger.getLogger(tag);
		Level level = Level.INFO;
		if (logger.isLoggable(level)) {
			logger.log(level, operator.name + " -> onNext: " + item);
		}
	}
}
