package clicks

/** The first commit's name (app.music.ActionFunction) for RxBinding's view streams. */
typealias ViewClicks = com.jakewharton.rxbinding.view.RxView
