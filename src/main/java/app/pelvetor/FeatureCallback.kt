/*
 * Handles a checked-state change in one of two ways chosen by kind, casting the untyped owner and
 * target to the types that branch expects.
 */
package app.pelvetor

import app.featureflags.FeatureFlag
import app.miniplayer.MiniPlayerFragment
import androidx.core.content.ContextCompat
import zumba.com.syncplay.R
import app.binding.FrameProgressBinding

class FeatureCallback(private val kind: Int, private val owner: Any, private val target: Any) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        when(kind) {
            0 -> {
                val owner = owner as DevDashboardPresenter
                val target = target as FeatureFlag
                val provider = owner.featureFlagProvider
                val preferences = provider.sharedPreferences.value
                // The value is saved under the flag's key before featureChanges is notified, so
                // listeners that reread preferences see the new value.
                preferences.edit().putBoolean(target.key, isChecked).apply()
                provider.featureChanges.onNext(target)
            }
            else -> {
                // Any kind other than 0 expects a FrameProgressBinding and a MiniPlayerFragment.
                val owner = owner as FrameProgressBinding
                val target = target as MiniPlayerFragment
                // Checked shows the pause icon and unchecked shows the play icon.
                val drawableResId = if (isChecked) R.drawable.ic_pause_circle_outline_24dp else R.drawable.ic_play_circle_outline_24dp
                owner.imageTwo.setImageDrawable(ContextCompat.getDrawable(target.requireContext(), drawableResId))
            }
        }
    }
}
