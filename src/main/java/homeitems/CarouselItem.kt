package homeitems

/** The home screen's carousel row (app.home.items.CarouselItem) under the name its callers use. */
typealias CarouselItem = app.home.items.CarouselItem
