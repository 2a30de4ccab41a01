package app.config

/** The user preferences under the first commit's name (app.di2.ConfigFactory). */
typealias ConfigPreferences = app.preferences.UserPreferences
