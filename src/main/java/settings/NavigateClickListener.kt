/*
 * Click listener that makes the settings fragment's navController navigate to a new
 * DevDashboardFragment on every click.
 */
package settings

import android.view.View
import app.pelvetor.DevDashboardFragment

class NavigateClickListener(val settingsFragment: SettingsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        with(settingsFragment) {
            navController.navigate(DevDashboardFragment())
        }
    }
}
