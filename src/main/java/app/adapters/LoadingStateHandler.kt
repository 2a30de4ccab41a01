/*
 * Disables the message and edit fields while the emitted Boolean is true and shows the content
 * view meanwhile; a non-Boolean value throws ClassCastException.
 */
package app.adapters

import android.widget.EditText
import app.binding.CardEditLayoutBinding
import app.ui4.setVisible

class LoadingStateHandler(
    val binding: CardEditLayoutBinding,
    val editText: EditText
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val isLoading = it as Boolean
        binding.apply {
            messageText.isEnabled = !isLoading
            editText.isEnabled = !isLoading
            contentBinding.root.setVisible(isLoading)
        }
    }
}
