/*
 * Subclasses GridLayoutManager with a single span and smooth scrollbar sizing turned on.
 */
package zumba.com.syncplay.shared

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class MyGridLayoutManager(context: Context?) : GridLayoutManager(context, 1) {

    init {
        isSmoothScrollbarEnabled = true
    }

}
