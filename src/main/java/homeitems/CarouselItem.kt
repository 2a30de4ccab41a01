package homeitems

/** The first commit's name for the home screen's carousel row (app.home.items.CarouselItem). */
typealias CarouselItem = app.home.items.CarouselItem
