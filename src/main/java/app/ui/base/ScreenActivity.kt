package app.ui.base

/** The base of full screens under the name QuickTipsActivity extends (BaseActivity). */
typealias ScreenActivity = BaseActivity
