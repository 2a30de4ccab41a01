package app.extensions

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui4.setVisible

/** Shows the view, or hides it (GONE) (app.ui4's View.setVisible), called as a plain function. */
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/** Shows the dialog in manager under tag. */
fun showDialog(manager: FragmentManager, dialog: DialogFragment, tag: String) = dialog.show(manager, tag)

/** The string resource id, read through the row's context (SearchScopeViewHolder). */
fun RecyclerView.ViewHolder.getString(id: Int): String = itemView.context.getString(id)
