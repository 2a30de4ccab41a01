package app.ui

import android.view.View
import android.widget.SeekBar
import app.ui4.clicks2
import app.ui4.userChanges2
import app.ui4.visibility2
import rx.Observable
import rx.functions.Action1

/** The clicks on [view]. */
fun clicks(view: View): Observable<Void> = view.clicks2()

/** The progress values the user sets on [seekBar]. */
fun userChanges(seekBar: SeekBar): Observable<Int> = seekBar.userChanges2()

/** Shows the view for true, hides it (GONE) for false. */
fun View.visibility(): Action1<in Boolean> = visibility2()
