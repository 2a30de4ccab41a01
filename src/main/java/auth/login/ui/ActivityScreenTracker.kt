package auth.login.ui

import androidx.appcompat.app.AppCompatActivity
import app.player.ui.FirebaseScreenTracker
import app.player.ui.ScreenTracker

/** The screen tracker the login screens report to: Firebase's. */
val AppCompatActivity.screenTracker: ScreenTracker
    get() = FirebaseScreenTracker()
