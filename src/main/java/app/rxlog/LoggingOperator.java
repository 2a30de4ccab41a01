package app.rxlog;

import app.cache.functions.Func1;

import rx.Observable;

public final class LoggingOperator<T> implements Func1<Observable<T>, Observable<T>> {
	
	public final String tag;
	public final String name;
	
	public LoggingOperator(String tag, String name) {
		this.tag = tag;
		this.name = name;
	}
	
	@Override
	public final Observable<T> call(Observable<T> observable) {
		// Unsubscribe, subscribe, next and error actions are attached in that order, then
		// completion is logged.
		return observable
			.doOnUnsubscribe(new UnsubscribeLogAction(this)::call)
			.doOnSubscribe(new SubscribeLogAction(this)::call)
			.doOnNext(new NextLogAction(this)::call_2)
			.doOnError(new ErrorLogAction(this)::call_2)
			.doOnCompleted(new CompletedLogAction(this)::call);
	}
}
