package home

/** The home carousel item under the name its callers use. */
typealias CarouselItem = app.home.items.CarouselItem
