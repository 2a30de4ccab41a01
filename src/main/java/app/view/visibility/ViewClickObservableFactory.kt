package app.view.visibility

/** The view extensions' name for the click streams ([app.rxview.ViewClickObservableFactory]). */
typealias ViewClickObservableFactory = app.rxview.ViewClickObservableFactory
