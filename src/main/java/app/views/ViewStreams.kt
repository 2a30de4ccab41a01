package app.views

import android.view.View
import android.widget.SeekBar
import app.ui4.clicks2
import app.ui4.userChanges2
import app.ui4.visibility2
import rx.Observable
import rx.functions.Action1

/** The view's clicks (the same as clicks2). */
fun View.clicks(): Observable<Void> = clicks2()

/** The progress values the user sets on the seek bar (the same as userChanges2). */
fun SeekBar.userChanges(): Observable<Int> = userChanges2()

/** An action that shows the view for true and hides it for false (the same as visibility2). */
fun View.visibility(): Action1<in Boolean> = visibility2()
