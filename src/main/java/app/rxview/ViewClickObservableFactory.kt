package app.rxview

import android.view.View
import com.jakewharton.rxbinding.view.RxView
import rx.Observable

/** Streams of view clicks (AppRateDialog). */
object ViewClickObservableFactory {

    /** Emits on each click of [view]. */
    fun clicks(view: View): Observable<Void> = RxView.clicks(view)
}
