/*
 * Subclasses LinearLayoutManager as a vertical, non-reversed list with smooth scrollbar sizing
 * turned on; it is open so other managers can extend it.
 */
package zumba.com.syncplay.shared

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class MyLinearLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    init {
        isSmoothScrollbarEnabled = true
    }

}
