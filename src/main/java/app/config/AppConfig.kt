package app.config

/** The AppsFlyer manager under the name used by app.di2.ConfigFactory. */
typealias AppConfig = tracking.AppsFlyerManager
