package app.config

/** The user preferences under the name used by app.di2.ConfigFactory. */
typealias ConfigPreferences = app.preferences.UserPreferences
