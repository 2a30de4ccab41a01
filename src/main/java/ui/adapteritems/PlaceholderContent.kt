/*
 * Optional title, subtitle and drawable resource id for a placeholder, each defaulting to null.
 */
package ui.adapteritems

import androidx.annotation.DrawableRes

data class PlaceholderContent(
    val title: String? = null,
    val subtitle: String? = null, @DrawableRes val drawableRes: Int? = null
)
