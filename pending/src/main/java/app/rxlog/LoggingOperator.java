package app.rxlog;

import app.cache.functions.EmptyActions;
import app.cache.functions.Func1;

import app.reactive.operators.DoOnEachOnSubscribe;
import app.reactive.operators.DoOnSubscribeOperator;
import app.reactive.operators.DoOnUnsubscribeOperator;
import app.reactive.util.ActionObserver;

public final class LoggingOperator implements Func1 {
	
	public final String tag;
	public final String name;
	
	public LoggingOperator(String tag, String name) {
		this.tag = tag;
		this.name = name;
	}
	
	@Override
	public final Object call(Object object) {
		// The argument must be an rx.d_2. Unsubscribe, subscribe, next and error actions are
		// attached in that order, and completion is logged through the third ActionObserver slot.
		final rx.d_2 observable = (rx.d_2) object;
		return rx.d_2.G(new DoOnEachOnSubscribe<>(observable
			.o(new DoOnUnsubscribeOperator<>(
				new UnsubscribeLogAction(this)
			))
			.o(new DoOnSubscribeOperator<>(
				new SubscribeLogAction(this)
			))
			.j(
				new NextLogAction(this)
			)
			.i(
				new ErrorLogAction(this)
			), new ActionObserver<>(
			EmptyActions.EMPTY,
			EmptyActions.EMPTY,
			new CompletedLogAction(this)
		)));
	}
}
