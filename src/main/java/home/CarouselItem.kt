package home

/** The first version's name for the home carousel item. */
typealias CarouselItem = app.home.items.CarouselItem
