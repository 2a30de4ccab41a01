package adapters

/** The doOnNext action over a merged lambda (app.adapters2.DoOnNextAction) under the name its callers use. */
typealias ActionAdapter = app.adapters2.DoOnNextAction
