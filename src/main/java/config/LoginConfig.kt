package config

/** The first commit's name for [auth.AuthModule]. */
typealias LoginConfig = auth.AuthModule
