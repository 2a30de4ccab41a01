package app.config

/** The AppsFlyer manager under the first commit's name (app.di2.ConfigFactory). */
typealias AppConfig = tracking.AppsFlyerManager
