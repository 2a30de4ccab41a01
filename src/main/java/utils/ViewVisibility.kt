package utils

import android.view.View
import rx.functions.Action1

/** Shows or hides view with each Boolean it is given (app.ui4's visibility2), called as a plain function. */
fun visibility(view: View): Action1<in Boolean> = app.ui4.visibility2(view)
