package app.categories

import zumba.com.syncplay.api.model.Category

/** What the category screen's collapsing toolbar shows: its title and background image. */
data class CategoryToolbarState(val title: String?, val image: String?)

fun Category.adapt(): CategoryToolbarState = CategoryToolbarState(name, image)
