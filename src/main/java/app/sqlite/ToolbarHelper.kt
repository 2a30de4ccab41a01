package app.sqlite

import android.view.View
import androidx.fragment.app.FragmentActivity

/** What BaseFragment's toolbar listeners need: the host activity, the fragment's view and its default up action. */
class ToolbarHelper {
    lateinit var activity: FragmentActivity
    lateinit var container: View
    lateinit var defaultHomeClickAction: () -> Any?
}
