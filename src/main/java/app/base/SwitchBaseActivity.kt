package app.base

/** The app's base activity under the first commit's name (OtherDevicePlayingActivity). */
typealias SwitchBaseActivity = app.ui.base.BaseActivity
