package views

import android.view.View
import app.ui4.clicks2
import rx.Observable

/** The view's clicks (app.ui4's View.clicks2), called as a plain function. */
fun clicks(view: View): Observable<Void> = view.clicks2()
