package home

/** The clickable home list item under the first commit's name (carousel.ClickableItemHolder). */
typealias ClickableItem = app.home.items.PlaceholderItem
