package adapters

/** The first commit's name for the doOnNext action over a merged lambda (app.adapters2.DoOnNextAction). */
typealias ActionAdapter = app.adapters2.DoOnNextAction
