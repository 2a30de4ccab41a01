package app.di2

/**
 * The Dagger module of the user agent string, which UserAgentFactory builds.
 */
class UserAgentModule
