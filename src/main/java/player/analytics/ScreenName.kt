package player.analytics

/** Another version's name for the screens that [Analytics] reports ([Analytics.AnalyticsScreen]). */
typealias ScreenName = Analytics.AnalyticsScreen
