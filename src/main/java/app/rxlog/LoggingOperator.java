package app.rxlog;

import app.cache.functions.EmptyActions;
import app.cache.functions.Func1;

import app.reactive.operators.DoOnEachOnSubscribe;
import app.reactive.operators.DoOnSubscribeOperator;
import app.reactive.operators.DoOnUnsubscribeOperator;
import app.reactive.util.ActionObserver;
import rx.Observable;

public final class LoggingOperator implements Func1 {
	
	public final String tag;
	public final String name;
	
	public LoggingOperator(String tag, String name) {
		this.tag = tag;
		this.name = name;
	}
	
	@Override
	public final Object call(Object object) {
		// The argument must be an rx Observable. Unsubscribe, subscribe, next and error actions are
		// attached in that order, and completion is logged through the third ActionObserver slot.
		final Observable<Object> observable = (Observable<Object>) object;
		return Observable.unsafeCreate(new DoOnEachOnSubscribe<>(observable
			.lift(new DoOnUnsubscribeOperator<>(
				new UnsubscribeLogAction(this)
			))
			.lift(new DoOnSubscribeOperator<>(
				new SubscribeLogAction(this)
			))
			.doOnNext(
				new NextLogAction(this)::call_2
			)
			.doOnError(
				new ErrorLogAction(this)::call_2
			), new ActionObserver<>(
			EmptyActions.EMPTY,
			EmptyActions.EMPTY,
			new CompletedLogAction(this)
		)));
	}
}
