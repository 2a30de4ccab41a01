/*
 * A page-change callback that resets the indicator's title and footer text. The last tip page gets
 * one pair of strings and every earlier page another pair.
 */
package view.quicktips

import app.binding.PagerIndicatorBinding
import zumba.com.syncplay.view.quicktips.firstexperience.QuickTipsActivity

class QuickTipsPageListener (
    val activity: QuickTipsActivity,
    val binding: PagerIndicatorBinding
) : (Int?) -> Unit{
    override fun invoke(position: Int?) {
        // With three tips, only position 2 counts as last; a null position never equals size - 1,
        // so it is treated as an earlier page.
        val isLastFragment = position == activity.pagerAdapter.tips.size - 1

        val stringTitle = if (isLastFragment) 2131952188 else 2131952191
        binding.titleText.text = activity.getString(stringTitle)

        val stringFooter = if (isLastFragment) 2131952187 else 2131952192
        binding.footerText.text = activity.getString(stringFooter)

    }
}
