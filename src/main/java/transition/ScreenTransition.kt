package transition

import android.transition.Fade

/**
 * Transition of a screen's content; [fadingMode] is Fade.IN (1), Fade.OUT (2) or both (3).
 */
class ScreenTransition(fadingMode: Int) : Fade(fadingMode)
