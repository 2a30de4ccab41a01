package player.analytics

/** The screens that [Analytics] reports ([Analytics.AnalyticsScreen]) under the name their callers use. */
typealias ScreenName = Analytics.AnalyticsScreen
