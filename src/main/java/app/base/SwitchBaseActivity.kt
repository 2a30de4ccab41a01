package app.base

/** The app's base activity under the name used by OtherDevicePlayingActivity. */
typealias SwitchBaseActivity = app.ui.base.BaseActivity
