package config

/** [auth.AuthModule] under the name its callers use. */
typealias LoginConfig = auth.AuthModule
