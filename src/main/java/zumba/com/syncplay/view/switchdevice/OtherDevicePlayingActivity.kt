package zumba.com.syncplay.view.switchdevice

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.base.SwitchBaseActivity
import app.ui4.addFragment
import zumba.com.syncplay.R

class OtherDevicePlayingActivity : SwitchBaseActivity() {

    public override fun finish() {
        super.finish()
        // Zero animation resources turn off the exit transition, so the activity disappears along
        // with its dialog.
        overridePendingTransition(0, 0)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system bars are set up by BaseActivity (edge to edge).
        // The dialog is this activity's only content, added under the activity's class name as its
        // tag.
        addFragment(
            fragmentManager = supportFragmentManager,
            fragment = SwitchDeviceDialog.newInstance().apply {
                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Frt_Dialog)
            },
            tag = OtherDevicePlayingActivity::class.java.simpleName
        )
    }
}
