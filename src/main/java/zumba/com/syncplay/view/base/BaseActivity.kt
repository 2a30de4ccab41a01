package zumba.com.syncplay.view.base

/** The name this package's callers use for [app.ui.base.BaseActivity]. */
typealias BaseActivity = app.ui.base.BaseActivity
