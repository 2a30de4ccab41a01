package home

/** The clickable home list item under the name used by carousel.ClickableItemHolder. */
typealias ClickableItem = app.home.items.PlaceholderItem
