/*
 * Click listener that hides the settings fragment's revealAnimator and ignores the clicked view.
 */
package settings

import android.view.View

class RevealClickListener(val settingsFragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        settingsFragment.revealAnimator.hide()
    }

}
