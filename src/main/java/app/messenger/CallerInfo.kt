/*
 * Pairs a calling app's AppInfo with its sha256AppHash string.
 */
package app.messenger

import app.obtatra.AppInfo

data class CallerInfo(val appInfo: AppInfo, val sha256AppHash: String)
