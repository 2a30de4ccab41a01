package clicks

/** RxBinding's view streams under the name used by app.music.ActionFunction. */
typealias ViewClicks = com.jakewharton.rxbinding.view.RxView
