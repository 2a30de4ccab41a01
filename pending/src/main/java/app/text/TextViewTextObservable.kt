/*
 * Turns a TextView's text into an observable: value reads the current text, and each subscriber
 * gets its own watcher that forwards every text change until that subscription is disposed.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.observable.ValueObservable
import disposables.BaseDisposable
import reactive.Observer

public class TextViewTextObservable(
    val view: TextView
) : ValueObservable<CharSequence>() {

    override val value: CharSequence
        get() = view.text

    override fun emitValue(observer: Observer<in CharSequence>) {
        val listener = TextChangeListener(view, observer)
        // The observer receives the disposable before the watcher is attached, so it can cancel
        // before any change arrives.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    class TextChangeListener(
        val view: TextView,
        val observer: Observer<in CharSequence>
    ) : BaseDisposable(), TextWatcher {

        /**
         * Detaching the watcher stops the view from holding a reference to the observer.
         */
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        /**
         * Only this callback forwards text, because it receives the new text as s.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!disposed.get()) {
                observer.onNext(s)
            }
        }
    }
}
