/*
 * Wraps FragmentTipListBinding.bind as a function object mapping a View to its binding.
 */
package app.view.callbacks

import android.view.View
import zumba.com.syncplay.databinding.FragmentTipListBinding

object TipListBinder : (View) -> FragmentTipListBinding {
    override fun invoke(view: View) = FragmentTipListBinding.bind(view)
}
