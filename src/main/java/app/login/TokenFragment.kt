package app.login

/** The cross-app welcome screen a found token opens ([app.login3.CrossAppWelcomeFragment]) under the name this package uses. */
typealias TokenFragment = app.login3.CrossAppWelcomeFragment
